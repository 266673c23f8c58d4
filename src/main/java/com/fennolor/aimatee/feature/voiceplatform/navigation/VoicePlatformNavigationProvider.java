/*
 * Supplies the voice platform feature's navigation through FeatureNavigationProvider: a
 * ComposableRouteRegistrar made once with the argument 7 and returned unchanged from every call,
 * where the settings and Today providers use 5 and 6.
 */
package com.fennolor.aimatee.feature.voiceplatform.navigation;

import com.fennolor.aimatee.core.navigation.FeatureNavigationProvider;
import com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar;

import unnamed.ComposableRouteRegistrar;

public final class VoicePlatformNavigationProvider implements FeatureNavigationProvider {
   public static final int $stable = 8;
   private final FeatureNavigationRegistrar featureNavigationRegistrar;

   @Override
   public FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
      return this.featureNavigationRegistrar;
   }

   public VoicePlatformNavigationProvider() {
      this.featureNavigationRegistrar = new ComposableRouteRegistrar(7);
   }
}
