package com.fennolor.aimatee.core.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.Category;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.Serializable2;
import unnamed.TodaySerializerFactory;

/**
 * There is a single instance, and every TodayRoute equals it; the serial name string identifies it
 * in encoded form.
 */
@Serializable2
public final class TodayRoute {
    /**
     * INSTANCE must be initialised before the serializer delegate, because buildSerializer reads
     * it.
     */
    public static final TodayRoute INSTANCE = new TodayRoute();
    private static final KSerializerElement cachedSerializerDelegate = LazyFactory.lazy(Category.PUBLICATION, new TodaySerializerFactory(16));

    private TodayRoute() {
    }

    /**
     * The serial name must stay stable, or previously encoded routes no longer decode.
     */
    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.TodayRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Any TodayRoute counts as equal, so the hash must be constant.
        return this == other || (other instanceof TodayRoute);
    }

    @Override
    public int hashCode() {
        return 430226747;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "TodayRoute";
    }
}
