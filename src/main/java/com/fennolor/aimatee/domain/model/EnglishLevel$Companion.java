package com.fennolor.aimatee.domain.model;

import kotlinx.serialization.KSerializer;

public final class EnglishLevel$Companion {
    /**
     * Returns the serializer held in EnglishLevel.cachedSerializer, so every call shares one
     * instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) EnglishLevel.cachedSerializer.getValue();
    }
}
