/*
 * Single-instance navigation route without arguments, serializable through a cached
 * ObjectSerializer whose serial name is its full class name written as a literal. serializer()
 * defers to a lazy delegate, so the serializer is built when first requested. Equality, hash and
 * text treat all instances as one value.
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
public final class OnboardingProfileRoute {

    public static final OnboardingProfileRoute INSTANCE = new OnboardingProfileRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OnboardingProfileRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.OnboardingProfileRoute", INSTANCE, new Annotation[0]);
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

    private OnboardingProfileRoute() {
    }

    /**
     * Type check only, since the class holds no state to compare.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingProfileRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Constant, so it agrees with equals for every instance.
        return -564831986;
    }

    public String toString() {
        return "OnboardingProfileRoute";
    }
}
