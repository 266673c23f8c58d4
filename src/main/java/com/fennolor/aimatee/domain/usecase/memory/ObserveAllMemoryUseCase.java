/*
 * Gives a read-only stream of all memory entries for a user id: the id is passed to the memory
 * observer's observeAllMemory, and that flow is returned unchanged to the caller.
 */
package com.fennolor.aimatee.domain.usecase.memory;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.MemoryEntry;
import unnamed.MemoryObserver;

/**
 * Read-only stream of all memory entries for one key.
 */
public final class ObserveAllMemoryUseCase extends FlowUseCase<String, List<? extends MemoryEntry>> {
    private final MemoryObserver memoryService;

    public ObserveAllMemoryUseCase(MemoryObserver memoryService) {
        this.memoryService = memoryService;
    }

    @Override
    public Flow invoke(String userId) {
        return memoryService.observeAllMemory(userId);
    }
}
