package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;

public final class PronunciationAvailabilityDto$Companion {
    public final KSerializer serializer() {
        // Hands out the enum's shared, lazily built serializer.
        return (KSerializer) PronunciationAvailabilityDto.$cachedSerializer$delegate.getValue();
    }
}
