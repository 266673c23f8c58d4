/*
 * Stateless route object for navigation, made serializable by an ObjectSerializer that maps to
 * INSTANCE. The serializer is produced by createSerializer on first demand and kept in a lazy
 * delegate. The route is absent from dockRouteTabIndex, so dock transitions involving it return
 * null.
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
public final class OnboardingWelcomeRoute {

    public static final OnboardingWelcomeRoute INSTANCE = new OnboardingWelcomeRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OnboardingWelcomeRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute", INSTANCE, new Annotation[0]);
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

    /**
     * Private, leaving INSTANCE as the only object the code creates.
     */
    private OnboardingWelcomeRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingWelcomeRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1894288651;
    }

    /**
     * Returns the bare class name with no fields, since the route carries none.
     */
    public String toString() {
        return "OnboardingWelcomeRoute";
    }
}
