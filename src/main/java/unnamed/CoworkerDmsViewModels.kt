package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [coworkerDmsModule] that wait on their classes: [coworkerDmsModule] calls this once they
 * compile.
 */
fun Module.coworkerDmsViewModels() {
    viewModel { (coworkerId: String, threadId: String, levelName: String) ->
        CoworkerDmViewModel(
            androidApplication(), coworkerId, threadId, levelName,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
            System::currentTimeMillis,
        )
    }
}
