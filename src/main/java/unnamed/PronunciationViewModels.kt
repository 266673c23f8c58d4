package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * The definitions of [pronunciationModule] that wait on their classes: [pronunciationModule] calls this once they
 * compile.
 */
fun Module.pronunciationViewModels() {
    viewModel { (sourceId: String) -> DeckViewModel(sourceId, get()) }
}
