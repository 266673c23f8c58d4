/*
 * Wraps the practice service's deck-summary fetch as a use case, passing the input's limit through
 * unchanged and returning the service's result as is.
 */
package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

/**
 * Loads deck summaries, at most [Input.limit] of them.
 */
class FetchPracticeDecksUseCase(
    private val service: PracticeService,
) : UseCase<FetchPracticeDecksUseCase.Input, Result<*>>() {
    companion object {
        const val DEFAULT_LIMIT = 30
    }

    /**
     * Callers that leave out the limit request 30 summaries.
     */
    data class Input(val limit: Int = DEFAULT_LIMIT)

    override suspend fun invoke(input: Input): Result<*> =
        service.fetchDeckSummaries(limit = input.limit)
}
