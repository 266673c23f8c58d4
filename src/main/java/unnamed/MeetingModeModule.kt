package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The meetings feature: calendar, lobby, live room and review. */
@JvmField
val meetingModeModule: Module = module {
    factory { MeetingRecorder(androidContext()) }
    factory { PlayerState() }
    meetingModeViewModels()
}
