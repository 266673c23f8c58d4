package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The view models of [meetingModeModule]: the calendar, and per meeting the lobby, the live room
 * and the review (their routes pass the meeting's id). The live room's CallAudioPipeline is the
 * voice platform's factory.
 */
fun Module.meetingModeViewModels() {
    viewModel {
        MeetingCalendarViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            System::currentTimeMillis, get(), get(), get(),
        )
    }
    viewModel { (meetingId: String) -> MeetingLobbyViewModel(meetingId, get(), get()) }
    viewModel { (meetingId: String) ->
        MeetingActiveViewModel(
            meetingId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(),
        )
    }
    viewModel { (meetingId: String) ->
        MeetingPracticeViewModel(meetingId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
