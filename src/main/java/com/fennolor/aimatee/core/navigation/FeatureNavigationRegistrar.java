/*
 * A feature adds its composable destinations to the given NavGraphBuilder, receiving shared
 * navigation callbacks.
 */
package com.fennolor.aimatee.core.navigation;

import androidx.navigation.NavGraphBuilder;

public interface FeatureNavigationRegistrar {
    void registerComposable(NavGraphBuilder builder, FeatureNavigationCallbacks callbacks);
}
