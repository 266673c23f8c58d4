package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The Today tab: the storyline, its missions and the day's summary. */
@JvmField
val todayModule: Module = module {
    // The wall clock (ClockSource) dates the next meeting and the trial banner.
    viewModel {
        StorylineViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), ClockSource.INSTANCE,
        )
    }
}
