/*
 * Exposes a feature's registrar, which adds destinations to a navigation graph builder.
 */
package com.fennolor.aimatee.core.navigation;

public interface FeatureNavigationProvider {
    FeatureNavigationRegistrar getFeatureNavigationRegistrar();
}
