/*
 * Forwards a request to build today's deck to the practice service and returns its untyped Result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

class CreateTodayDeckUseCase(
    private val service: PracticeService,
) : UseCase<CreateTodayDeckUseCase.Input, Result<Any?>>() {

    /**
     * The offset and the flag reach the service untouched; more is false unless the caller sets
     * it.
     */
    data class Input(
        val tzOffsetMinutes: Int,
        val more: Boolean = false,
    )

    override suspend fun invoke(input: Input): Result<Any?> {
        return service.createTodayDeck(input.tzOffsetMinutes, input.more)
    }
}
