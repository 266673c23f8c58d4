package unnamed

import org.koin.core.module.Module

/** The settings feature's definitions, declared into [KoinModuleHolder.settingsModule]. */
class KoinDefinitions(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.settingsViewModels()
    }
}
