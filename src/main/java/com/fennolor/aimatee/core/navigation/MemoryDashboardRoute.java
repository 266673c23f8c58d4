package com.fennolor.aimatee.core.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.Category;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.Serializable2;
import unnamed.ServiceLocator;

/**
 * Argument-less route object; dockRouteTabIndex returns null for it, so dock tab transitions don't
 * apply.
 */
@Serializable2
public final class MemoryDashboardRoute {

    public static final MemoryDashboardRoute INSTANCE = new MemoryDashboardRoute();

    /**
     * The serializer is created on the first call to serializer() and reused afterwards.
     */
    private static final KSerializerElement cachedSerializerDelegate = LazyFactory.lazy(Category.PUBLICATION, new ServiceLocator(2));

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

    private MemoryDashboardRoute() {
    }

    /**
     * Equality is by type, and every instance shares one fixed hash.
     */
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

    public String toString() {
        return "MemoryDashboardRoute";
    }
}
