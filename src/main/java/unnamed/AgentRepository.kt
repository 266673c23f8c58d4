/*
 * Declares the agent operations: one-off suspend calls that each return a Result (state, pause,
 * unpause, picking or overriding a soul) and a Flow of presence changes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AgentRepository {
    suspend fun fetchState(agentId: String): Result<ToggleEvent>

    fun observePresence(agentId: String): Flow<ToggleEvent>

    suspend fun pause(agentId: String): Result<ToggleEvent>

    suspend fun unpause(agentId: String): Result<ToggleEvent>

    suspend fun pickSoul(agentId: String, soulId: String): Result<CrewMember>

    suspend fun overrideSoul(agentId: String, soulText: String): Result<CrewMember>
}
