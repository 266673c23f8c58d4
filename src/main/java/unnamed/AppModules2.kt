/*
 * Exposes a Koin module whose declarations come from AppModuleDeclaration built with 13.
 */
package unnamed

import org.koin.core.module.Module

object AppModules2 {
    val module: Module = org.koin.dsl.module(moduleDeclaration = AppModuleDeclaration(13))
}
