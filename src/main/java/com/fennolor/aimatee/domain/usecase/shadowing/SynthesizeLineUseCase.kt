package com.fennolor.aimatee.domain.usecase.shadowing

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ResultWrapper
import unnamed.ShadowAttemptRequest
import unnamed.VoiceLineSource

/** Asks the service to synthesize a line. */
class SynthesizeLineUseCase(
    private val service: VoiceLineSource,
) : UseCase<ShadowAttemptRequest, ResultWrapper>() {
    /**
     * Adds no logic of its own; the result is whatever the service returns.
     */
    override suspend fun invoke(line: ShadowAttemptRequest): ResultWrapper =
        service.synthesizeLine(line)
}
