package com.fennolor.aimatee.core.navigation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import unnamed.Category;
import unnamed.KSerializerElement;
import unnamed.LazyFactory;
import unnamed.LazyValueFactory;
import unnamed.Serializable2;

/**
 * Route object sharing dock tab 2 with PracticeRoute; moving between the two only fades.
 */
@Serializable2
public final class ProgressOverviewRoute {

    public static final ProgressOverviewRoute INSTANCE = new ProgressOverviewRoute();

    private static final KSerializerElement cachedSerializerDelegate = LazyFactory.lazy(Category.PUBLICATION, new LazyValueFactory(21));

    private static final KSerializer buildSerializer() {
        // Must match the qualified class name that dockRouteTabIndex compares against, or the tab
        // lookup returns null.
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
     * Every instance is equal, consistent with the constant hashCode.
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
