/*
 * Asks the practice service for the deck of a given date and timezone offset, with an optional
 * session id, and returns its Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

class FetchPracticeDeckUseCase(
    private val service: PracticeService,
) : UseCase<FetchPracticeDeckUseCase.Input, Result<Any?>>() {

    data class Input(
        val deckDate: String,
        val tzOffsetMinutes: Int,
        val sessionId: String? = null,
    )

    override suspend fun invoke(input: Input): Result<Any?> {
        return service.fetchDeck(input.deckDate, input.tzOffsetMinutes, input.sessionId)
    }
}
