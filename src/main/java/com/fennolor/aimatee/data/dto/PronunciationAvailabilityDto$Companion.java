package com.fennolor.aimatee.data.dto;

import kotlinx.serialization.KSerializer;

import unnamed.PronunciationSerializers;

public final class PronunciationAvailabilityDto$Companion {
    public final KSerializer serializer() {
        // Hands out the shared availability serializer held by PronunciationSerializers.
        return (KSerializer) PronunciationSerializers.availability.getValue();
    }
}
