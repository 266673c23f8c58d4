/*
 * Passes a line request straight to the voice line service for synthesis and returns the service's
 * Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.shadowing

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.SynthesisOutcome
import unnamed.ShadowAttemptRequest
import unnamed.VoiceLineSource

/** Asks the service to synthesize a line. */
class SynthesizeLineUseCase(
    private val service: VoiceLineSource,
) : UseCase<ShadowAttemptRequest, Result<SynthesisOutcome>>() {
    override suspend fun invoke(line: ShadowAttemptRequest): Result<SynthesisOutcome> =
        service.synthesizeLine(line)
}
