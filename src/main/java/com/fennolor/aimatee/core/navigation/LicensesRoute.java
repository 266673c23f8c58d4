/*
 * Singleton, argument-free route whose kotlinx serializer is an ObjectSerializer with a fixed
 * serial name and no annotations. The serializer is created through createSerializer behind a lazy
 * delegate and handed out by serializer(). equals, hashCode and toString all treat every instance
 * of the class as the same value.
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
public final class LicensesRoute {

    public static final LicensesRoute INSTANCE = new LicensesRoute();

    /**
     * Not built until serializer() is first called.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, LicensesRoute::createSerializer);

    private static final KSerializer buildSerializer() {
        return new ObjectSerializer("com.fennolor.aimatee.core.navigation.LicensesRoute", INSTANCE, new Annotation[0]);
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

    private LicensesRoute() {
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LicensesRoute)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Constant hash, consistent with equals, which accepts any LicensesRoute.
        return -1296750972;
    }

    public String toString() {
        return "LicensesRoute";
    }
}
