/*
 * Exposes the settings feature's dependency setup through FeatureModuleInitializer: a one-element
 * list holding KoinModuleHolder.settingsModule, built once in the constructor and handed back as
 * the same list on every getKoinModules call.
 */
package com.fennolor.aimatee.feature.settings.di;

import com.fennolor.aimatee.core.di.FeatureModuleInitializer;

import java.util.List;

import unnamed.KoinModuleHolder;
import kotlin.collections.CollectionsKt;

public final class SettingsFeatureInitializer implements FeatureModuleInitializer {
   public static final int $stable = 8;
   private final List<org.koin.core.module.Module> koinModules;

   @Override
   public List<org.koin.core.module.Module> getKoinModules() {
      return this.koinModules;
   }

   public SettingsFeatureInitializer() {
      this.koinModules = CollectionsKt.listOf(KoinModuleHolder.settingsModule);
   }
}
