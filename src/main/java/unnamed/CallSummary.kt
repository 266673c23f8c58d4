package unnamed

/**
 * A call's summary as [CallRepository.observeCallSummary] emits it: pending (with the server's
 * retry hint), blocked_quota or summary_unavailable (with an error code), or the finished summary:
 * the agent, the call's length, the coach's summary with what went well and what to fix, its score
 * (a fraction), and the call's pronunciation score and state.
 */
data class CallSummary(
    val callId: String,
    val status: String,
    val errorCode: String? = null,
    val retryAfterSec: Int? = null,
    val agentId: String? = null,
    val durationSec: Int = 0,
    val summary: String = "",
    val wentWell: List<String> = emptyList(),
    val toFix: List<String> = emptyList(),
    val score: Float? = null,
    val reviewLanguage: String? = null,
    val pronunciationScore: Int? = null,
    val pronunciationState: String? = null,
)

/** The name VoiceServiceHttpImpl and [CallRepository] use for [CallSummary]. */
typealias VoiceCallSummary = CallSummary
