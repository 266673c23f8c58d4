package com.fennolor.aimatee.domain.model;

import kotlinx.serialization.KSerializer;

import unnamed.ExperienceLevel;

public final class EnglishLevel$Companion {
    /**
     * Returns the serializer held in ExperienceLevel.cachedSerializer, so every call shares one
     * instance.
     */
    public final KSerializer serializer() {
        return (KSerializer) ExperienceLevel.cachedSerializer.getValue();
    }
}
