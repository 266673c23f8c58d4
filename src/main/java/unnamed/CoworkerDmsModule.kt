/*
 * Wires the coworker DM feature into Koin: one shared background scope, view models built from
 * route arguments, and the inbox view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Coworker DMs: the inbox, a DM thread with voice memos, and an agent's profile. */
@JvmField
val coworkerDmsModule: Module = module {
    // SupervisorJob lets one failed coroutine end without cancelling the others in this shared
    // scope.
    single { ScopeProvider(CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    viewModel { (agentId: String, personaKey: String) ->
        AgentViewModel(androidApplication(), agentId, personaKey, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    coworkerDmsViewModels()
    viewModel { InboxListViewModel(androidApplication(), get(), get(), get(), get(), get(), get<Clock>()::nowMillis) }
}
