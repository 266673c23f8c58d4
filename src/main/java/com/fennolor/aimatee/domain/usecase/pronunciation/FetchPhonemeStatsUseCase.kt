/*
 * Fetches phoneme statistics from the session repository for a look-back window of days.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.SessionRepository

class FetchPhonemeStatsUseCase(private val service: SessionRepository) :
    UseCase<FetchPhonemeStatsUseCase.Input, Result<*>>() {

    data class Input(val days: Int = DEFAULT_DAYS)

    companion object {
        const val DEFAULT_DAYS = 30
        const val MIN_DAYS = 1
        const val MAX_DAYS = 90
    }

    /**
     * Out-of-range windows are clamped: 0 becomes 1, 365 becomes 90.
     */
    override suspend fun invoke(input: Input): Result<*> =
        service.phonemeStats(input.days.coerceIn(MIN_DAYS, MAX_DAYS))
}
