package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** The AI-mate feature: meta chat, memory dashboard, progress, practice hub, deck and warm-up. */
@JvmField
val aimateeMetaModule: Module = module {
    factory { LocalDateHolder() }
}
