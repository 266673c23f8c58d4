package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The settings definitions that wait on their classes (settings, crew profile, update notifier):
 * [KoinDefinitions] calls this once they compile.
 */
fun Module.settingsViewModels() {
    viewModel {
        SettingsViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }
    viewModel { CrewProfileViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    single { UpdateNotifier(androidApplication()) }
}
