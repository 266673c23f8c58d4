/*
 * Models a field-free destination as the single serializable object INSTANCE. serializer() returns
 * an ObjectSerializer that is created lazily on first use and reused by later calls. It writes the
 * object as an empty structure and always reads back INSTANCE.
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
public final class TodayRoute {
    public static final TodayRoute INSTANCE = new TodayRoute();
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TodayRoute::createSerializer);

    private TodayRoute() {
    }

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.TodayRoute", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        return buildSerializer();
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof TodayRoute);
    }

    @Override
    public int hashCode() {
        // Any two TodayRoute objects are equal, so a fixed hash constant is enough to keep
        // hashCode consistent with equals.
        return 430226747;
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public String toString() {
        return "TodayRoute";
    }
}
