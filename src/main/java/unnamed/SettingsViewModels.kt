package unnamed

import com.fennolor.aimatee.domain.usecase.auth.DeleteAccountUseCase
import com.fennolor.aimatee.domain.usecase.feedback.SubmitFeedbackUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateUserGoalUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The settings definitions that wait on their classes (settings, crew profile, update notifier
 * and the settings-only use cases):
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
    factory { UpdateUserGoalUseCase(get()) }
    factory { UpdatePreferredNameUseCase(get()) }
    factory { UpdateNativeLanguageUseCase(get(), get()) }
    factory { DeleteAccountUseCase(get()) }
    factory { SubmitFeedbackUseCase(get()) }
}
