package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PracticeService

/**
 * Pull the deck of [Input.deckDate] back into the practice session.
 *
 * [Input.replayKey] defaults to null and [Input.restart] to false.
 */
class ReplayPracticeDeckUseCase(
    private val service: PracticeService,
) : UseCase<ReplayPracticeDeckUseCase.Input, Result<*>>() {
    /**
     * deckDate stays a plain string; it is neither parsed nor checked here.
     */
    data class Input(
        val deckDate: String,
        val tzOffsetMinutes: Int,
        val replayKey: String? = null,
        val restart: Boolean = false,
    )

    /**
     * All four fields, a null replayKey included, are passed to the service as they are.
     */
    override suspend fun invoke(input: Input): Result<*> =
        service
            .replayDeck(
                deckDate = input.deckDate,
                tzOffsetMinutes = input.tzOffsetMinutes,
                replayKey = input.replayKey,
                restart = input.restart,
            )
}
