/*
 * Serializable singleton route for the inbox list, with no arguments; dockRouteTabIndex places it
 * alone on tab 1. serializer() returns a lazily built ObjectSerializer that decodes to INSTANCE,
 * cached for reuse after the first call.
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
public final class InboxListRoute {

    public static final InboxListRoute INSTANCE = new InboxListRoute();

    /**
     * PUBLICATION mode lets concurrent first calls each run createSerializer, and the first
     * finished result is kept for every later call.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, InboxListRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.InboxListRoute", INSTANCE, new Annotation[0]);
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
     * The constructor is private, so INSTANCE is the only instance made here and the type check in
     * equals amounts to identity.
     */
    private InboxListRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InboxListRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1015177368;
    }

    public String toString() {
        return "InboxListRoute";
    }
}
