/*
 * No-argument navigation route kept as a single serializable object. dockRouteTabIndex does not
 * list it, so dock transitions to or from it return null. Its serializer is made on demand through
 * a lazy delegate that caches the first stored result.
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
public final class MemoryDashboardRoute {

    public static final MemoryDashboardRoute INSTANCE = new MemoryDashboardRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MemoryDashboardRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.MemoryDashboardRoute", INSTANCE, new Annotation[0]);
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
     * The constructor is private, so only INSTANCE exists and equals reduces to a type check.
     */
    private MemoryDashboardRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryDashboardRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1953137303;
    }

    /**
     * Plain class name with no package, unlike the serial name.
     */
    public String toString() {
        return "MemoryDashboardRoute";
    }
}
