package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The DM's view model for [coworkerDmsModule]. The on-device scoring pieces (VoiceMemoPaScoring,
 * ShadowingSession) are taken when the graph holds them (they wait on a PhonemeScorer); without them a
 * memo is scored by the server or not at all.
 */
fun Module.coworkerDmsViewModels() {
    viewModel { (coworkerId: String, threadId: String, levelName: String) ->
        CoworkerDmViewModel(
            androidApplication(), coworkerId, threadId, levelName,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            getOrNull(), getOrNull(), get(), get(), get(), get(), get(),
            System::currentTimeMillis,
        )
    }
}
