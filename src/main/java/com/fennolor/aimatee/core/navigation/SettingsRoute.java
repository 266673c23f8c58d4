/*
 * Represents a destination that carries no data as a single serializable object. The private
 * constructor leaves INSTANCE as the only object. serializer() returns an ObjectSerializer that is
 * built on first request and cached. That serializer encodes the route as an empty structure and
 * decodes back to INSTANCE.
 */
package com.fennolor.aimatee.core.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    /**
     * PUBLICATION mode may run createSerializer on several threads at once, but only the first
     * result is stored and returned from then on.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SettingsRoute::createSerializer);

    private SettingsRoute() {
    }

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
