/*
 * Serializable singleton route for the progress overview, with no arguments. dockRouteTabIndex
 * puts it on tab 2 beside the practice route, so moves between the two fade rather than slide. Its
 * ObjectSerializer is built lazily and reused.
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
public final class ProgressOverviewRoute {

    public static final ProgressOverviewRoute INSTANCE = new ProgressOverviewRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProgressOverviewRoute::createSerializer);

    /**
     * Fixed serial name literal; it matches the qualified class name only while the class keeps
     * this package and name.
     */
    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.ProgressOverviewRoute", INSTANCE, new Annotation[0]);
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

    private ProgressOverviewRoute() {
    }

    /**
     * All ProgressOverviewRoute values are equal, as the class has no fields.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressOverviewRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 2052276112;
    }

    public String toString() {
        return "ProgressOverviewRoute";
    }
}
