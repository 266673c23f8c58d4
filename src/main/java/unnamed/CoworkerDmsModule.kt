package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Coworker DMs: the inbox, a DM thread with voice memos, and an agent's profile. */
@JvmField
val coworkerDmsModule: Module = module {
    viewModel { (coworkerId: String, threadId: String, levelName: String) ->
        CoworkerDmViewModel(
            androidApplication(), coworkerId, threadId, levelName,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(),
            System::currentTimeMillis,
        )
    }
    viewModel { (agentId: String, personaKey: String) ->
        AgentViewModel(androidApplication(), agentId, personaKey, get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
