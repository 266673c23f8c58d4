/*
 * Supplies the meeting mode route registrar, a ComposableRouteRegistrar created once when the
 * provider is constructed.
 */
package com.fennolor.aimatee.feature.meetingmode.navigation;

import unnamed.ComposableRouteRegistrar;

public final class MeetingModeNavigationProvider implements com.fennolor.aimatee.core.navigation.FeatureNavigationProvider {
    @org.jetbrains.annotations.NotNull()
    private final com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar featureNavigationRegistrar = new ComposableRouteRegistrar(2);
    
    public MeetingModeNavigationProvider() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.fennolor.aimatee.core.navigation.FeatureNavigationRegistrar getFeatureNavigationRegistrar() {
        // Returns the one registrar built at construction on every call.
        return featureNavigationRegistrar;
    }
}
