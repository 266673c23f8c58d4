package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The memory the agents keep about the user: one agent's namespace or all of them, polled;
 * deleting an entry, forgetting what a thread taught them, and the seeds planted at onboarding.
 */
interface MemoryObserver {
    fun observeMemory(agentNamespace: String, userId: String): Flow<List<MemoryEntry>>

    fun observeAllMemory(userId: String): Flow<List<MemoryEntry>>

    suspend fun deleteEntry(entryId: String): Result<Unit>

    /** The number of entries purged. */
    suspend fun forgetThread(threadId: String): Result<Int>

    suspend fun plantInitialSeeds(profile: UserProfile): Result<Unit>
}
