package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Pronunciation: the detail of one scored session, and line shadowing. */
@JvmField
val pronunciationModule: Module = module {
    viewModel { (sourceId: String) -> DeckViewModel(sourceId, get()) }
    // One per line shadowed; the caller's cap on tries may be null. Local scoring is used when the graph has it.
    viewModel { (request: ShadowAttemptRequest, maxAttempts: Int?) ->
        ShadowingViewModel(androidApplication(), request, maxAttempts, get(), get(), get(), get(), get(), getOrNull())
    }
}
