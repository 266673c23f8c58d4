/*
 * Argument-free navigation route held as one serializable singleton. Its kotlinx ObjectSerializer
 * is built on first request and cached through a lazy delegate in PUBLICATION mode. Racing first
 * calls may each build one, but only the first stored value is returned afterwards. Equality
 * accepts any instance of the class, and the hash and text are constants.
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
public final class CrewProfileRoute {

    public static final CrewProfileRoute INSTANCE = new CrewProfileRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CrewProfileRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        // The serial name is a fixed string, so it does not follow the class if the class is
        // renamed or moved.
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.CrewProfileRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    private CrewProfileRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrewProfileRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1262863764;
    }

    public String toString() {
        return "CrewProfileRoute";
    }
}
