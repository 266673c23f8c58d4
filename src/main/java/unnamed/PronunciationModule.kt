package unnamed

import com.fennolor.aimatee.domain.di.domainUseCaseBindings
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Pronunciation: on-device scoring, the detail of one scored session, and line shadowing. */
@JvmField
val pronunciationModule: Module = module {
    // The on-device scorer and the use cases that run on it (scoring, line and card shadowing, voice memos).
    domainUseCaseBindings()
    viewModel { (sourceId: String) -> DeckViewModel(sourceId, get()) }
    // One per line shadowed; the caller's cap on tries may be null. Local scoring is used when the graph has it.
    viewModel { (request: ShadowAttemptRequest, maxAttempts: Int?) ->
        ShadowingViewModel(androidApplication(), request, maxAttempts, get(), get(), get(), get(), get(), get(), getOrNull())
    }
}
