package unnamed

import org.koin.core.module.Module

object AppModules {
    /**
     * All definitions come from the declaration built with variant 13.
     */
    val module: Module = org.koin.dsl.module(moduleDeclaration = AppModuleDeclaration(13))
}
