/*
 * Passes drill-card query options to the practice service by name and returns its untyped Result
 * without inspecting or transforming it.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

class FetchDrillCardsUseCase(
    private val service: PracticeService,
) : UseCase<FetchDrillCardsUseCase.Input, Result<Any?>>() {

    /**
     * The defaults send a limit of 50 and null for every filter, and these values are forwarded as
     * they are.
     */
    data class Input(
        val limit: Int = 50,
        val mistakeEntryId: String? = null,
        val deckFilter: String? = null,
        val cardId: String? = null,
    )

    override suspend fun invoke(input: Input): Result<Any?> {
        return service.fetchDrillCards(
            limit = input.limit,
            mistakeEntryId = input.mistakeEntryId,
            deckFilter = input.deckFilter,
            cardId = input.cardId,
        )
    }
}
