package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [onboardingModule] that wait on their classes: [onboardingModule] calls this once they
 * compile.
 */
fun Module.onboardingViewModels() {
    viewModel { SignInPresenter(androidApplication(), get(), get(), get()) }
    viewModel { DelayedActionOwner(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { MagicLinkViewModel(androidApplication(), get()) }
}
