/*
 * Bundles a line request, raw audio bytes and a scoring choice into one input. The bundle goes
 * unchanged to the voice line service, and its Result is returned as is.
 */
package com.fennolor.aimatee.domain.usecase.shadowing

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AttemptOutcome
import unnamed.ScoringInput as Scoring
import unnamed.NoScoring as ServerScoringResult
import unnamed.ShadowAttemptRequest
import unnamed.VoiceLineSource

/** Submits a recorded take for a line. [Input.scoring] defaults to server-side scoring. */
class SubmitShadowAttemptUseCase(
    private val service: VoiceLineSource,
) : UseCase<SubmitShadowAttemptUseCase.Input, Result<AttemptOutcome>>() {
    data class Input(val line: ShadowAttemptRequest, val pcm: ByteArray, val scoring: Scoring = ServerScoringResult) {
        // The audio bytes are compared by content, not by reference.
        override fun equals(other: Any?): Boolean =
            other is Input && line == other.line && pcm.contentEquals(other.pcm) && scoring == other.scoring

        /**
         * Hashes the same three fields that equals compares, with the audio hashed by content.
         * Equal inputs therefore hash equally, which the array's identity hash would break.
         */
        override fun hashCode(): Int {
            var result = line.hashCode()
            result = 31 * result + pcm.contentHashCode()
            return 31 * result + scoring.hashCode()
        }
    }

    override suspend fun invoke(input: Input): Result<AttemptOutcome> =
        service.submitAttempt(input.line, input.pcm, input.scoring)
}
