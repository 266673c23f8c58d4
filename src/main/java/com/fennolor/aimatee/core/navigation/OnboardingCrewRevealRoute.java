/*
 * Object route with no arguments, serialized by a kotlinx ObjectSerializer that decodes to
 * INSTANCE. The serializer comes from createSerializer through a lazy delegate in PUBLICATION
 * mode, so it is built on first use and the stored copy is reused. This route has no dock tab in
 * dockRouteTabIndex.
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
public final class OnboardingCrewRevealRoute {

    public static final OnboardingCrewRevealRoute INSTANCE = new OnboardingCrewRevealRoute();

    /**
     * PUBLICATION tolerates racing first calls: each may run createSerializer, but the first value
     * stored wins.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OnboardingCrewRevealRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute", INSTANCE, new Annotation[0]);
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

    private OnboardingCrewRevealRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingCrewRevealRoute)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed hash, so every instance hashes alike, matching equals.
     */
    public int hashCode() {
        return 1501011117;
    }

    public String toString() {
        return "OnboardingCrewRevealRoute";
    }
}
