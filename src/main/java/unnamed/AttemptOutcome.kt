package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * How a line shadowing attempt (POST /shadowing/attempts) came out: scored, a different sentence,
 * or one of the mapped refusals (caps, client-mode errors, scoring unavailable).
 */
interface AttemptOutcome {
    data class Scored(
        val attemptId: String,
        val lineKey: String,
        val pronunciation: PronunciationTurn,
        val attemptAudioUrl: String?,
        val bestScore: Int,
        val attemptsRemaining: Int,
        val xpAwarded: Int,
        val xpBonus: Boolean,
        /** The lowest-scoring drillable word, if any. */
        val worstWord: String?,
        val wordHelp: ImmutableList<ShadowWordHelp>,
    ) : AttemptOutcome

    /** The take was accepted but not scored (no pronunciation, 503, or 502 pa_failed). */
    data object Unavailable : AttemptOutcome
}

/** 429 shadowing_cap_reached (or 403 plan_required, with no reset time). */
data class CapReached(val resetAt: String?) : AttemptOutcome

/** 429 line_attempts_exhausted: no attempts left for this line today. */
data class LineAttemptsExhausted(val resetAt: String?) : AttemptOutcome

/** Any other 429. */
data object GenericRateLimit : AttemptOutcome

/** 409 ref_stale: the on-device result was scored against an old reference; [paRef] is the new one. */
data class RefStaleOutcome(val paRef: PaReference?) : AttemptOutcome

/** 422 pa_unavailable_on_device. */
data class UnavailableOutcome(val reason: SkipReason?) : AttemptOutcome

/** Any other 422, with the server's error code. */
data class RejectedOutcome(val code: String) : AttemptOutcome

/** 426: the app must be updated. */
data object UpdateRequiredOutcome : AttemptOutcome
