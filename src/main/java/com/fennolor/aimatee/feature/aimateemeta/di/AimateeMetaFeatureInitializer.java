/*
 * Supplies the AimateeMeta Koin module to the feature-module startup contract, wrapped as a
 * one-element list.
 */
package com.fennolor.aimatee.feature.aimateemeta.di;

import unnamed.AimateeMetaModuleKt;
import kotlin.collections.CollectionsKt;

public final class AimateeMetaFeatureInitializer implements com.fennolor.aimatee.core.di.FeatureModuleInitializer {
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<org.koin.core.module.Module> koinModules = CollectionsKt.listOf(AimateeMetaModuleKt.aimateeMetaModule);
    
    public AimateeMetaFeatureInitializer() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.util.List<org.koin.core.module.Module> getKoinModules() {
        // The list is built once when the initializer is constructed, so every call returns the
        // same read-only list made by listOf.
        return koinModules;
    }
}
