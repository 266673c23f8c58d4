/*
 * Supplies the pronunciation route registrar, a ComposableRouteRegistrar created once when the
 * provider is constructed and reused afterwards.
 */
package com.fennolor.aimatee.feature.pronunciation.navigation;

import unnamed.ComposableRouteRegistrar;

public final class PronunciationNavigationProvider implements com.fennolor.aimatee.core.navigation.FeatureNavigationProvider {
    @org.jetbrains.annotations.NotNull()
    private final com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar featureNavigationRegistrar = new ComposableRouteRegistrar(4);
    
    public PronunciationNavigationProvider() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
        // Returns the one registrar built at construction on every call.
        return featureNavigationRegistrar;
    }
}
