package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** Pronunciation: the detail of one scored session. */
@JvmField
val pronunciationModule: Module = module {
}
