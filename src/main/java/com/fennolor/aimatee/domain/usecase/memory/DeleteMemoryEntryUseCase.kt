package com.fennolor.aimatee.domain.usecase.memory

import com.fennolor.aimatee.core.usecase.UseCase

import unnamed.MemoryObserver

/**
 * Deletes a single memory entry by its id via [MemoryObserver], returning a [Result]
 * for the caller to handle.
 */
class DeleteMemoryEntryUseCase(
    private val memoryService: MemoryObserver,
) : UseCase<String, Result<Unit>>() {

    /**
     * The id is forwarded as given, with no trim or blank check, and the service's Result is
     * returned unchanged.
     */
    override suspend fun invoke(entryId: String): Result<Unit> = memoryService.deleteEntry(entryId)
}
