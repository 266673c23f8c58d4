/*
 * Supplies the settings feature's navigation through FeatureNavigationProvider: a
 * ComposableRouteRegistrar constructed once with the argument 5, returned as the same instance
 * from every getFeatureNavigationRegistrar call, while the Today and voice providers pass 6 and 7.
 */
package com.fennolor.aimatee.feature.settings.navigation;

import com.fennolor.aimatee.core.navigation.FeatureNavigationProvider;
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar;

import unnamed.ComposableRouteRegistrar;

public final class SettingsNavigationProvider implements FeatureNavigationProvider {
   public static final int $stable = 8;
   private final FeatureNavigationRegistrar featureNavigationRegistrar;

   @Override
   public FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
      return this.featureNavigationRegistrar;
   }

   public SettingsNavigationProvider() {
      this.featureNavigationRegistrar = new ComposableRouteRegistrar(5);
   }
}
