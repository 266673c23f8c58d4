/*
 * Passes practice-card query options to the practice service by name and returns its untyped
 * Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

class FetchPracticeCardsUseCase(
    private val service: PracticeService,
) : UseCase<FetchPracticeCardsUseCase.Input, Result<Any?>>() {

    /**
     * Limit defaults to 50, while before and each filter default to null and reach the service as
     * null.
     */
    data class Input(
        val limit: Int = 50,
        val before: String? = null,
        val mistakeEntryId: String? = null,
        val deckFilter: String? = null,
        val cardId: String? = null,
    )

    override suspend fun invoke(input: Input): Result<Any?> {
        return service.fetchPracticeCards(
            limit = input.limit,
            before = input.before,
            mistakeEntryId = input.mistakeEntryId,
            deckFilter = input.deckFilter,
            cardId = input.cardId,
        )
    }
}
