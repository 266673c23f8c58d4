package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** Coworker DMs: the inbox, a DM thread with voice memos, and an agent's profile. */
@JvmField
val coworkerDmsModule: Module = module {
}
