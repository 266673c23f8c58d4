package unnamed

/**
 * Why a pronunciation-assessment request is closed without a score; [SkipReason.code] is the value
 * sent to POST /pronunciation/skip.
 */
typealias ReasonCode = SkipReason

/** The service's name for a skip reason. */
typealias PronunciationSkipReason = ReasonCode

/** Where a pronunciation-assessment request came from. */
typealias Surface = PaSurface

/**
 * The answer to a skip. [Retry] is a failure worth sending again later (no answer, a server
 * error); every other outcome settles the request.
 */
sealed interface SkipResult {
    data object Delivered : SkipResult
    data object Retry : SkipResult
    data object Gone : SkipResult
    data object Forbidden : SkipResult
    data object InvalidCode : SkipResult

    /** Refused by the server for a reason sending again will not change. */
    interface Failed : SkipResult
}

/** The service's name for the answer to a skip. */
typealias PronunciationSkipOutcome = SkipResult
typealias SkipAccepted = SkipResult.Delivered
typealias SkipFailed = SkipResult.Retry
typealias SkipGone = SkipResult.Gone

/** 409: the request was already settled. */
data object SkipConflict : SkipResult.Failed

/** 404: the server does not know the request. */
data object SkipNotFound : SkipResult.Failed

/** A skip refused with an error code ([InvalidCode]). */
interface CodeValidation : SkipResult.Failed

/**
 * The answer to a submit. [Retry] is a failure worth sending again later; [Streamed] carries the
 * scored turn the server made of the result.
 */
sealed interface SubmitResult {
    data object Retry : SubmitResult
    data class Streamed(val turnId: String, val payload: PronunciationTurn) : SubmitResult {
        val turn: PronunciationTurn get() = payload
        /** The scored turn (LivePaCoordinator's name). */
        val score: PronunciationTurn get() = payload
        /** The server's turn id, which names the turn's saved audio clip. */
        val clip: String get() = turnId
    }
    data object Gone : SubmitResult
    data object AlreadyFinal : SubmitResult
    data object Closed : SubmitResult
    data class Refused(val code: String) : SubmitResult {
        val reason: String get() = code
    }

    /** LivePaCoordinator's names: a scored turn came back; the submit waits in the outbox. */
    typealias Scored = Streamed
    typealias Queued = Retry
}

/** The service's names for the answers to a submit. */
typealias SubmitOutcome = SubmitResult
typealias SubmitAccepted = SubmitResult.Streamed
typealias SubmitConflict = SubmitResult.AlreadyFinal
typealias SubmitGone = SubmitResult.Gone
typealias SubmitNotFound = SubmitResult.Closed
typealias SubmitInvalid = SubmitResult.Refused
typealias SubmitFailed = SubmitResult.Retry

/**
 * An outbox of submits and skips: each is tried at once and kept for a later drain when it got no
 * answer.
 */
interface PendingStore {
    suspend fun skipOrQueue(requestId: String, reason: ReasonCode, surface: Surface?, requestExpiresAt: Long?): SkipResult

    suspend fun submitOrQueue(requestId: String, resultJson: String, surface: Surface?, requestExpiresAt: Long?): SubmitResult

    /** Drains for at most [timeoutMs] and returns how many entries are still pending. */
    suspend fun flush(timeoutMs: Long): Int

    fun pendingCount(): Int
}

/** The outbox as LivePaCoordinator and VoiceMemoPaScoring name it: its submit results carry the turn and its clip id. */
typealias VoiceMemoStore = PendingStore

/** The surface a live coordinator scores for (CALL or MEETING). */
typealias PronunciationSurface = PaSurface
