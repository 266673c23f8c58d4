package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The Today tab: the storyline, its missions and the day's summary. */
@JvmField
val todayModule: Module = module {
}
