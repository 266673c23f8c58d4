package com.fennolor.aimatee.domain.model;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The user's English level. Its serializer is built once, lazily; the companion is the decompiled
 * {@code EnglishLevel$Companion}.
 */
@Serializable
public enum EnglishLevel {
    BEGINNER,
    INTERMEDIATE,
    ADVANCED;

    public static final EnglishLevel$Companion Companion = new EnglishLevel$Companion();
    public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createMarkedEnumSerializer("com.fennolor.aimatee.domain.model.EnglishLevel", values(),
                    new String[]{"BEGINNER", "INTERMEDIATE", "ADVANCED"}, new Annotation[][]{null, null, null}));
}
