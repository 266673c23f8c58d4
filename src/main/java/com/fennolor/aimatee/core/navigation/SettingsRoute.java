package com.fennolor.aimatee.core.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.Category;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.Serializable2;
import unnamed.SettingsSerializerFactory;

/**
 * There is a single instance, and every SettingsRoute equals it; the serial name string identifies
 * it in encoded form.
 */
@Serializable2
public final class SettingsRoute {
    /**
     * INSTANCE must be initialised before the serializer delegate, because buildSerializer reads
     * it.
     */
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    private static final KSerializerElement cachedSerializerDelegate = LazyFactory.lazy(Category.PUBLICATION, new SettingsSerializerFactory(16));

    private SettingsRoute() {
    }

    /**
     * The serial name must stay stable, or previously encoded routes no longer decode.
     */
    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.SettingsRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Any SettingsRoute counts as equal, so the hash must be constant.
        return this == other || (other instanceof SettingsRoute);
    }

    @Override
    public int hashCode() {
        return -904812205;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "SettingsRoute";
    }
}
