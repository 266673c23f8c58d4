package unnamed

import com.fennolor.aimatee.domain.usecase.agent.FetchAgentStateUseCase
import kotlinx.coroutines.CoroutineScope

internal class AgentStateFetcher(private val owner: AgentViewModel, private val agentId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = owner.fetchState(FetchAgentStateUseCase.Input(agentId))
        // On failure statusState is left unchanged and the error is only logged.
        r.onSuccess { owner.statusState.value = it }

        val ex = r.exceptionOrNull()
        if (ex != null) {
            Logger.instance.warn(ex, "AgentProfile[%s] fetchState failed — keeping defaults", owner.agentId)
        }
    }
}
