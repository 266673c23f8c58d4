package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/** The settings feature's definitions: settings, crew profile and the update notifier. */
class KoinDefinitions(private val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel {
            SettingsViewModel(
                androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(),
            )
        }
        module.viewModel { CrewProfileViewModel(androidApplication(), get(), get(), get(), get(), get()) }
        module.single { UpdateNotifier(androidApplication()) }
    }
}
