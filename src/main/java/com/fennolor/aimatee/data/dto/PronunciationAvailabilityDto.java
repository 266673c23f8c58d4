package com.fennolor.aimatee.data.dto;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Whether pronunciation scores exist for a call or meeting, and why not when they don't.
 * Its serializer is built once, lazily; the companion is the decompiled
 * {@code PronunciationAvailabilityDto$Companion}.
 */
@Serializable
public enum PronunciationAvailabilityDto {
    AVAILABLE,
    DISABLED_BY_USER,
    QUOTA_EXHAUSTED,
    NO_USABLE_SPEECH,
    NOT_RUN,
    UNKNOWN;

    public static final PronunciationAvailabilityDto$Companion Companion = new PronunciationAvailabilityDto$Companion();
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createMarkedEnumSerializer("com.fennolor.aimatee.data.dto.PronunciationAvailabilityDto", values(),
                    new String[]{"AVAILABLE", "DISABLED_BY_USER", "QUOTA_EXHAUSTED", "NO_USABLE_SPEECH", "NOT_RUN", "UNKNOWN"},
                    new Annotation[][]{null, null, null, null, null, null}));
}
