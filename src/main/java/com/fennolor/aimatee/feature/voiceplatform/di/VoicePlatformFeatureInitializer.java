/*
 * Exposes the voice platform feature's dependency setup through FeatureModuleInitializer: a
 * single-entry list of AppModules3.voicePlatformModule, built when the object is constructed and
 * returned as the same list from each getKoinModules call.
 */
package com.fennolor.aimatee.feature.voiceplatform.di;

import com.fennolor.aimatee.core.di.FeatureModuleInitializer;

import java.util.List;

import unnamed.AppModules3;
import kotlin.collections.CollectionsKt;

public final class VoicePlatformFeatureInitializer implements FeatureModuleInitializer {
   public static final int $stable = 8;
   private final List<org.koin.core.module.Module> koinModules;

   @Override
   public List<org.koin.core.module.Module> getKoinModules() {
      return this.koinModules;
   }

   public VoicePlatformFeatureInitializer() {
      this.koinModules = CollectionsKt.listOf(AppModules3.voicePlatformModule);
   }
}
