/*
 * Hands the Onboarding Koin module to the feature-module startup contract as a single-entry list.
 */
package com.fennolor.aimatee.feature.onboarding.di;

import unnamed.OnboardingModuleKt;
import kotlin.collections.CollectionsKt;

public final class OnboardingFeatureInitializer implements com.fennolor.aimatee.core.di.FeatureModuleInitializer {
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<org.koin.core.module.Module> koinModules = CollectionsKt.listOf(OnboardingModuleKt.onboardingModule);
    
    public OnboardingFeatureInitializer() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.util.List<org.koin.core.module.Module> getKoinModules() {
        // Built once in the field initializer, so repeated calls return the same read-only list.
        return koinModules;
    }
}
