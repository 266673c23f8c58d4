/*
 * Passes the input's sourceKind and sourceId straight to the service's lineStatuses call and
 * returns its result unchanged; Input only bundles those two values for the single-argument
 * invoke.
 */
package com.fennolor.aimatee.domain.usecase.shadowing

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ConversationKind2 as PhonemeSet
import unnamed.VoiceLineSource as AudioRecorder

/**
 * Pull per-line status for one source item.
 */
class FetchLineStatusUseCase(
    private val service: AudioRecorder,
) : UseCase<FetchLineStatusUseCase.Input, Result<*>>() {

    data class Input(
        val sourceKind: PhonemeSet,
        val sourceId: String,
    )

    override suspend operator fun invoke(input: Input) =
        service.lineStatuses(input.sourceKind, input.sourceId)
}
