package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [meetingModeModule] that wait on their classes: [meetingModeModule] calls this once they
 * compile.
 */
fun Module.meetingModeViewModels() {
    factory { CallAudioPipeline(androidContext(), AudioLevelMeter()) }
    viewModel { (meetingId: String) ->
        MeetingActiveViewModel(
            meetingId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }
}
