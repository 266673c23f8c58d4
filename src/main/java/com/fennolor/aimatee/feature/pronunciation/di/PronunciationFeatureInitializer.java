/*
 * Hands the Pronunciation Koin module to the feature-module startup contract as a single-entry
 * list.
 */
package com.fennolor.aimatee.feature.pronunciation.di;

import unnamed.PronunciationModuleKt;
import kotlin.collections.CollectionsKt;

public final class PronunciationFeatureInitializer implements com.fennolor.aimatee.core.di.FeatureModuleInitializer {
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<org.koin.core.module.Module> koinModules = CollectionsKt.listOf(PronunciationModuleKt.pronunciationModule);
    
    public PronunciationFeatureInitializer() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.util.List<org.koin.core.module.Module> getKoinModules() {
        // The list is created once in the field initializer, so every call returns the same
        // read-only listOf result.
        return koinModules;
    }
}
