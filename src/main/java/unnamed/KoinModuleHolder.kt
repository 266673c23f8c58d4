/*
 * Holds a Koin module built from KoinDefinitions(2) and not created at start.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleHolder {

    @JvmField
    val settingsModule: Module = module(createdAtStart = false, KoinDefinitions(2))
}
