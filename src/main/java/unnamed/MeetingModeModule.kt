package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The meetings feature: calendar, lobby, live room and review. */
@JvmField
val meetingModeModule: Module = module {
}
