/*
 * Wraps the practice service's stats fetch as a use case, forwarding the caller's offset and
 * returning the service's result untouched.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

/**
 * Loads the practice stats for the given time-zone offset.
 */
class FetchPracticeStatsUseCase(
    private val service: PracticeService,
) : UseCase<FetchPracticeStatsUseCase.Input, Result<*>>() {

    /**
     * There is no default offset, so every caller must supply one.
     */
    data class Input(val tzOffsetMinutes: Int)

    override suspend fun invoke(input: Input): Result<*> =
        service.fetchPracticeStats(tzOffsetMinutes = input.tzOffsetMinutes)
}
