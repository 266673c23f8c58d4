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
    factory { DeckStore(get()) }
    factory { DeckTracker(get()) }
    // The date and the filter by position (PracticeDeckScreen passes both; null for either: none).
    viewModel { params ->
        PracticeDeckViewModel(
            androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            params.values.getOrNull(0) as String?, params.values.getOrNull(1) as String?, get(), get(),
        )
    }
}
