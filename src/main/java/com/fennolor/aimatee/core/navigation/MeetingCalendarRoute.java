/*
 * Serializable object route for the meeting calendar with no arguments. dockRouteTabIndex maps it
 * to tab 0 together with the Today route, so switching between the two only fades. Its
 * ObjectSerializer is built lazily on the first serializer() call and then reused.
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
public final class MeetingCalendarRoute {

    public static final MeetingCalendarRoute INSTANCE = new MeetingCalendarRoute();

    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MeetingCalendarRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        // Deserializing with this serializer yields INSTANCE rather than a new object.
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.MeetingCalendarRoute", INSTANCE, new Annotation[0]);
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

    private MeetingCalendarRoute() {
    }

    /**
     * Any MeetingCalendarRoute equals any other, matching the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingCalendarRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -72634077;
    }

    public String toString() {
        return "MeetingCalendarRoute";
    }
}
