/*
 * Loads the state of the agent with the given id through the owner and publishes a success into
 * the owner's status flow.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.agent.FetchAgentStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

internal class AgentStateFetcher(private val owner: AgentViewModel, private val agentId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = owner.fetchState(FetchAgentStateUseCase.Input(agentId))
        // The cast lets the result be written into the status flow; on failure the flow keeps its
        // current value and the error is only logged.
        @Suppress("UNCHECKED_CAST")
        r.onSuccess { (owner.statusState as MutableStateFlow<Any?>).value = it }

        val ex = r.exceptionOrNull()
        if (ex != null) {
            Timber.w(ex, "AgentProfile[%s] fetchState failed — keeping defaults", owner.agentId)
        }
    }
}
