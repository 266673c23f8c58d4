package unnamed

import com.fennolor.aimatee.domain.model.Agent
import kotlinx.coroutines.flow.Flow

interface AgentRepository {
    suspend fun fetchState(agentId: String): Result<Agent.Runtime>

    fun observePresence(agentId: String): Flow<Agent.Runtime>

    suspend fun pause(agentId: String): Result<Agent.Runtime>

    suspend fun unpause(agentId: String): Result<Agent.Runtime>

    suspend fun pickSoul(agentId: String, soulId: String): Result<Agent>

    suspend fun overrideSoul(agentId: String, soulText: String): Result<Agent>
}
