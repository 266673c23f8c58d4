/*
 * Supplies the Today feature's navigation through FeatureNavigationProvider: one
 * ComposableRouteRegistrar built with the argument 6 in the constructor, the same instance being
 * returned on every call, unlike the settings (5) and voice (7) providers.
 */
package com.fennolor.aimatee.feature.today.navigation;

import com.fennolor.aimatee.core.navigation.FeatureNavigationProvider;
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar;

import unnamed.ComposableRouteRegistrar;

public final class TodayNavigationProvider implements FeatureNavigationProvider {
   public static final int $stable = 8;
   private final FeatureNavigationRegistrar featureNavigationRegistrar;

   @Override
   public FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
      return this.featureNavigationRegistrar;
   }

   public TodayNavigationProvider() {
      this.featureNavigationRegistrar = new ComposableRouteRegistrar(6);
   }
}
