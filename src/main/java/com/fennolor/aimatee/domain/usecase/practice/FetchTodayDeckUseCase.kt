/*
 * Wraps the practice service's today-deck fetch as a use case, forwarding the caller's time-zone
 * offset and returning the service's result as is, with no checks.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

/**
 * Load today's deck for the given time-zone offset.
 */
class FetchTodayDeckUseCase(
    private val service: PracticeService,
) : UseCase<FetchTodayDeckUseCase.Input, Result<*>>() {
    data class Input(val tzOffsetMinutes: Int)

    override suspend fun invoke(input: Input): Result<*> =
        service.fetchTodayDeck(tzOffsetMinutes = input.tzOffsetMinutes)
}
