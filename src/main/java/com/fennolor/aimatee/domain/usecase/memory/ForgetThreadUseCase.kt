package com.fennolor.aimatee.domain.usecase.memory

import com.fennolor.aimatee.core.usecase.UseCase

import unnamed.MemoryObserver

/**
 * Forgets the memory learned about a single conversation thread (a [Input.threadId])
 * via [MemoryObserver.forgetThread].
 */
class ForgetThreadUseCase(
    private val memoryService: MemoryObserver,
) : UseCase<ForgetThreadUseCase.Input, Result<Int>>() {

    data class Input(val threadId: String)

    /**
     * Only the thread id is passed on. The service's Result, including its String value, is
     * returned as is.
     */
    override suspend fun invoke(input: Input): Result<Int> = memoryService.forgetThread(input.threadId)
}
