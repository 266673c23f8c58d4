/*
 * Gives the navigation layer a route registrar for this feature, created once as a
 * ComposableRouteRegistrar when the provider is built.
 */
package com.fennolor.aimatee.feature.aimateemeta.navigation;

import unnamed.ComposableRouteRegistrar;

public final class AimateeMetaNavigationProvider implements com.fennolor.aimatee.core.navigation.FeatureNavigationProvider {
    // The index selects which feature's routes the shared registrar registers.
    @org.jetbrains.annotations.NotNull()
    private final com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar featureNavigationRegistrar = new ComposableRouteRegistrar(0);
    
    public AimateeMetaNavigationProvider() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
        // Returns the same registrar instance on every call; the other feature providers pass
        // indexes 1 to 4, and this one passes 0.
        return featureNavigationRegistrar;
    }
}
