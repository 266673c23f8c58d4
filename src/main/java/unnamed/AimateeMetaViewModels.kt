package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [aimateeMetaModule] that wait on their classes: [aimateeMetaModule] calls this once they
 * compile.
 */
fun Module.aimateeMetaViewModels() {
    factory { DeckRepository(get()) }
    // Each submitter gets its own scope, shared with no other instance.
    factory {
        ClozeSubmitter(
            get(), get(), get(), get(), get(),
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            get<Clock>()::nowMillis,
        )
    }
    viewModel { (date: String?, filter: String?) ->
        PracticeDeckViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            date, filter, get(), get(),
        )
    }
}
