package com.fennolor.aimatee.domain.usecase.memory

import kotlinx.coroutines.flow.Flow

import com.fennolor.aimatee.core.usecase.FlowUseCase

import unnamed.MemoryEntry
import unnamed.MemoryObserver

/**
 * Observes the memory entries stored for a user in one agent's namespace.
 *
 * A [FlowUseCase] that delegates to [MemoryObserver.observeMemory] and exposes its
 * stream to the caller.
 */
class ObserveAgentMemoryUseCase(
    private val memoryService: MemoryObserver,
) : FlowUseCase<ObserveAgentMemoryUseCase.Input, List<MemoryEntry>>() {

    data class Input(
        val agentNamespace: String,
        val userId: String,
    )

    /**
     * Each invoke calls observeMemory again, passing the namespace and user id unchecked and in
     * that order. Nothing is collected or transformed here.
     */
    override fun invoke(input: Input): Flow<List<MemoryEntry>> =
        memoryService.observeMemory(input.agentNamespace, input.userId)
}
