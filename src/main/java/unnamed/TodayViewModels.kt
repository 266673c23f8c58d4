package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [todayModule] that wait on their classes: [todayModule] calls this once they
 * compile.
 */
fun Module.todayViewModels() {
    viewModel {
        StorylineViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get<Clock>()::nowMillis,
        )
    }
}
