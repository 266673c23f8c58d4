package unnamed

/**
 * A call's summary as [CallRepository.observeCallSummary] emits it: pending (with the server's
 * retry hint), blocked_quota or summary_unavailable (with an error code), or the finished summary.
 */
data class CallSummary(
    val callId: String,
    val status: String,
    val errorCode: String? = null,
    val retryAfterSec: Int? = null,
)

/** The name VoiceServiceHttpImpl and [CallRepository] use for [CallSummary]. */
typealias VoiceCallSummary = CallSummary
