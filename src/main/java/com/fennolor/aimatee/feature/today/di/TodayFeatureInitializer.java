/*
 * Exposes the Today feature's dependency setup through FeatureModuleInitializer: a one-element
 * list containing TodayModuleKt.todayModule, created in the constructor and returned unchanged
 * each time getKoinModules is called.
 */
package com.fennolor.aimatee.feature.today.di;

import com.fennolor.aimatee.core.di.FeatureModuleInitializer;

import java.util.List;

import unnamed.TodayModuleKt;
import kotlin.collections.CollectionsKt;

public final class TodayFeatureInitializer implements FeatureModuleInitializer {
   public static final int $stable = 8;
   private final List<org.koin.core.module.Module> koinModules;

   @Override
   public List<org.koin.core.module.Module> getKoinModules() {
      return this.koinModules;
   }

   public TodayFeatureInitializer() {
      this.koinModules = CollectionsKt.listOf(TodayModuleKt.todayModule);
   }
}
