/*
 * Contract through which a feature supplies its list of Koin modules.
 */
package com.fennolor.aimatee.core.di;

import java.util.List;

public interface FeatureModuleInitializer {
    List<org.koin.core.module.Module> getKoinModules();
}
