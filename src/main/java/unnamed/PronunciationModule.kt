package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Pronunciation: the detail of one scored session. */
@JvmField
val pronunciationModule: Module = module {
    viewModel { (sourceId: String) -> DeckViewModel(sourceId, get()) }
}
