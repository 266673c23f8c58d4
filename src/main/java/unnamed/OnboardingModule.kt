package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Onboarding: sign-in, the profile step, the crew reveal and the magic link. */
@JvmField
val onboardingModule: Module = module {
    // One draft carries the profile step's answers over to the crew reveal.
    single { ProfileDraft().apply { displayName = "" } }
    viewModel { OnboardingViewModel(androidApplication(), get(), get(), get(), get()) }
    onboardingViewModels()
    // The welcome screen's native-language gate, with a scope of its own.
    single { LanguageManager(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}
