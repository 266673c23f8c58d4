package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring
import com.fennolor.aimatee.domain.usecase.shadowing.ShadowTake
import unnamed.Block
import unnamed.NoScoring
import unnamed.NotScoredLocally
import unnamed.PaReference
import unnamed.PracticeService
import unnamed.RefStaleCard as RetryableScore
import unnamed.ScoringInput as ScoreSubmission
import unnamed.ValueClass as ShadowAttemptResult

/**
 * Submits one shadow take through [PracticeService.submitShadowingAttempt].
 *
 * When a [LocalShadowScoring] is wired, the take is scored on-device first and the derived
 * scoring is sent with the upload; without one the upload carries [NoScoring].
 */
class SubmitShadowingAttemptUseCase(
    private val service: PracticeService,
    private val localScoring: LocalShadowScoring? = null,
) : UseCase<SubmitShadowingAttemptUseCase.Input, Result<ShadowAttemptResult>>() {

    data class Input(
        val cardId: String,
        val pcm: ByteArray,
        val sessionId: String? = null,
        val clientAttemptId: String? = null,
        val tzOffsetMinutes: Int? = null,
        /** Reference handed to the local scorer for the first scoring pass. */
        val paRef: PaReference? = null,
    ) {
        /**
         * Equality covers only cardId and the audio bytes, compared by content; session, attempt
         * id, time offset and reference are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false
            return cardId == other.cardId && pcm.contentEquals(other.pcm)
        }

        /**
         * Hashes the same two fields as equals so equal inputs hash alike.
         */
        override fun hashCode(): Int = 31 * cardId.hashCode() + pcm.contentHashCode()
    }

    override suspend operator fun invoke(
        params: Input,
    ): Result<ShadowAttemptResult> = run {
        val scorer = localScoring
        if (scorer == null) {
            upload(params, NoScoring)
        } else {
            // One retry allows at most two scoring passes and two uploads.
            submitScored(scorer, params, params.paRef, retries = 1)
        }
    }

    private suspend fun upload(
        params: Input,
        scoring: ScoreSubmission,
    ): Result<ShadowAttemptResult> = service.submitShadowingAttempt(
        params.cardId, params.pcm, params.sessionId, params.clientAttemptId,
        params.tzOffsetMinutes, scoring,
    )

    /**
     * Scores the take against [paRef] and uploads it. A take that yields no scoring is not
     * uploaded and is reported as [NotScoredLocally]. When the upload answers with a
     * [RetryableScore] carrying a reference, the take is scored and uploaded again against
     * that reference, at most [retries] more times.
     */
    private suspend fun submitScored(
        scorer: LocalShadowScoring,
        params: Input,
        paRef: PaReference?,
        retries: Int,
    ): Result<ShadowAttemptResult> {
        val outcome = scorer.score(params.pcm, paRef)
        val scoring = outcome.toScoring()
            ?: return Result.success(NotScoredLocally(block(outcome)))
        val upload = upload(params, scoring)
        // A failed upload gives null here, so failures are returned without a retry.
        val retryRef = (upload.getOrNull() as? RetryableScore)?.paRef
        // When retries run out, the last upload is returned even if it still asks for a retry.
        if (retryRef == null || retries <= 0) return upload
        return submitScored(scorer, params, retryRef, retries - 1)
    }

    /** Reason reported for a take that scored nothing on-device. */
    private fun block(outcome: ShadowTake): Block = when {
        outcome == ShadowTake.NoReference -> Block.NO_REFERENCE
        outcome is ShadowTake.Unsupported -> Block.UNSUPPORTED
        else -> Block.MODEL_NOT_READY
    }
}
