package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The meetings feature: calendar, lobby, live room and review. */
@JvmField
val meetingModeModule: Module = module {
    viewModel {
        MeetingCalendarViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            System::currentTimeMillis, get(), get(), get(),
        )
    }
    viewModel { (meetingId: String) -> MeetingLobbyViewModel(meetingId, get(), get()) }
    factory { MeetingRecorder(androidContext()) }
    factory { PlayerState() }
    viewModel { (meetingId: String) ->
        MeetingPracticeViewModel(meetingId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
