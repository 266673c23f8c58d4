package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module built from the declarations in [ModuleDeclarations]. */
object KoinModules {

    /**
     * Passing false leaves createdAtStart off, so definitions are built on first use.
     */
    val module: Module = module(false, ModuleDeclarations(14))
}
