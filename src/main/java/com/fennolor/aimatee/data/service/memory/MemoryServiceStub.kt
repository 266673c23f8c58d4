/*
 * In-memory MemoryObserver that keeps a namespace-to-entries map in a MutableStateFlow, seeded
 * with fixed sample entries when constructed. Both observe methods map the current map to a list,
 * so each change made by deleteEntry or forgetThread is re-emitted to collectors. Removals build a
 * new map inside update, so the whole map is replaced in one step. Nothing is persisted, and
 * plantInitialSeeds changes no state.
 */
package com.fennolor.aimatee.data.service.memory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.MemoryCategory2
import unnamed.MemoryEntry
import unnamed.MemoryObserver
import unnamed.UserProfile

class MemoryServiceStub : MemoryObserver {

    /**
     * Captured once at construction, so seed timestamps are fixed offsets from creation time; for
     * example, mem-2 is 60 seconds older than mem-1.
     */
    private val now = System.currentTimeMillis()


    /**
     * Each key matches its entries' agentNamespace, which is what observeMemory looks up, and each
     * list runs newest first.
     */
    private val memoriesByNamespace = MutableStateFlow(
        mapOf(
            "aimatee" to listOf(
                MemoryEntry(
                    entryId = "mem-1", agentNamespace = "aimatee", parent = null,
                    entryType = MemoryCategory2.WORK,
                    content = "Working on the auth migration sprint",
                    sourceMessageId = "msg-1",
                    createdAt = now
                ),
                MemoryEntry(
                    entryId = "mem-2", agentNamespace = "aimatee", parent = null,
                    entryType = MemoryCategory2.GOALS,
                    content = "Wants to lead first sprint planning by Q3",
                    sourceMessageId = "msg-2",
                    createdAt = now - 60_000L
                ),
                MemoryEntry(
                    entryId = "mem-3", agentNamespace = "aimatee", parent = null,
                    entryType = MemoryCategory2.PERSONAL,
                    content = "Prefers blunt feedback over hedging",
                    sourceMessageId = "msg-3",
                    createdAt = now - 120_000L
                )
            ),
            "sarah" to listOf(
                MemoryEntry(
                    entryId = "mem-4", agentNamespace = "sarah", parent = null,
                    entryType = MemoryCategory2.WORK,
                    content = "Code-owns the OAuth refresh logic",
                    sourceMessageId = "msg-4",
                    createdAt = now - 30_000L
                ),
                MemoryEntry(
                    entryId = "mem-5", agentNamespace = "sarah", parent = null,
                    entryType = MemoryCategory2.GOALS,
                    content = "Promised to send the auth ADR by Friday",
                    sourceMessageId = "msg-5",
                    createdAt = now - 90_000L
                )
            ),
        )
    )

    override fun observeMemory(
        agentNamespace: String,
        agentName: String,
    ): Flow<List<MemoryEntry>> {
        // agentName plays no part in the result, and a namespace with no key yields an empty list
        // rather than null.
        return   memoriesByNamespace.asStateFlow().map { it[agentNamespace].orEmpty() }
    }

    override fun observeAllMemory(agentNamespace: String): Flow<List<MemoryEntry>> {
       // Emits every namespace's entries in one list, namespace by namespace.
       return  memoriesByNamespace.asStateFlow().map { it.values.flatten() }
    }

    /**
     * Returns success without reading the profile or changing the map.
     */
    override suspend fun plantInitialSeeds(userProfile: UserProfile): Result<Unit> {
        return Result.success(Unit)
    }

    override suspend fun deleteEntry(entryId: String): Result<Unit> {
        // Filters the id out of every namespace; an unknown id produces an equal map, which
        // StateFlow does not re-emit, and success is still returned.
        memoriesByNamespace.update { current ->
            current.mapValues { (_, entries) ->
                entries.filterNot { it.entryId ==entryId }
            }
        }
        return Result.success(Unit)
    }

    override suspend fun forgetThread(threadId: String): Result<Int> {
        var purged = 0
        // update may rerun its lambda when another update races in, so the counter is reset inside
        // it to count only the attempt that commits.
        memoriesByNamespace.update { current ->
            purged = 0
            current.mapValues { (_, entries) ->
                val kept = entries.filterNot {
                    // Compares the thread id with each entry's sourceMessageId and ignores case;
                    // for example, threadId MSG-4 removes mem-4 from sarah.
                    it.sourceMessageId.equals(threadId, ignoreCase = true)
                }
                // Example: forgetting msg-1 keeps 2 of 3 aimatee entries and adds 1; counts add up
                // across all namespaces.
                purged += entries.size - kept.size
                kept
            }
        }
        // Reports zero when no entry matched.
        return Result.success(purged)
    }
}
