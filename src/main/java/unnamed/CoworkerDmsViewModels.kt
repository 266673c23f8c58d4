package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/** The DM's view model for [coworkerDmsModule]: the route's coworker id, thread id and persona, then the graph's parts. */
fun Module.coworkerDmsViewModels() {
    viewModel { (coworkerId: String, threadId: String, levelName: String) ->
        CoworkerDmViewModel(
            androidApplication(), coworkerId, threadId, levelName,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
            System::currentTimeMillis,
        )
    }
}
