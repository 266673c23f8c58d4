/*
 * Supplies a ComposableRouteRegistrar for the coworker DMs routes, created once per provider
 * instance and returned unchanged afterwards.
 */
package com.fennolor.aimatee.feature.coworkerdms.navigation;

import unnamed.ComposableRouteRegistrar;

/**
 * Navigation provider for the coworker DMs feature.
 */
public final class CoworkerDmsNavigationProvider implements com.fennolor.aimatee.core.navigation.FeatureNavigationProvider {
    @org.jetbrains.annotations.NotNull()
    private final com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar featureNavigationRegistrar = new ComposableRouteRegistrar(1);
    
    public CoworkerDmsNavigationProvider() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
        return featureNavigationRegistrar;
    }
}
