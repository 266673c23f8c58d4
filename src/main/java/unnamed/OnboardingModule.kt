package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** Onboarding: sign-in, the profile step, the crew reveal and the magic link. */
@JvmField
val onboardingModule: Module = module {
}
