package unnamed

/*
 * The events VoiceCallStreamClient reads from a call's stream (/voice/calls/{id}/stream), one class per frame kind.
 * VoiceServiceHttpImpl hands them on from observeCallEvents, with the transport state in its domain form
 * ([VoiceTransportEvent]).
 */

/** Why the agent's side of the call failed, from the code of a VOICE_TRANSPORT frame. */
enum class AgentTurnResult {
    PROVIDER_TIMEOUT,
    PROVIDER_UNAVAILABLE,
    SESSION_SETUP_FAILED,
    AGENT_EMPTY_TURN,
}

/** VOICE_TRANSPORT, and the CONNECTING/RECONNECTING the client emits before each connection attempt. */
data class TransportEvent(val state: ConnectionState, val reason: String?, val code: AgentTurnResult?) : VoiceCallEvent

/** [TransportEvent] as observeCallEvents emits it. */
data class VoiceTransportEvent(val state: VoiceConnectionState, val reason: String?, val code: AgentTurnResult?) :
    VoiceCallEvent

/** PARTIAL_TRANSCRIPT: a growing or final line of the user or the agent. */
data class PartialTranscriptEvent(
    val kind: MessageAuthor,
    val text: String,
    val isFinal: Boolean,
    val tsMs: Long,
) : VoiceCallEvent.Transcript

/** CALL_ENDING: the voice minutes run out in [remainingSec]. */
data class CallEndingEvent(val remainingSec: Int) : VoiceCallEvent

/** CALL_ENDED (reason ENDED or CAP_REACHED); also emitted when the handshake says the call is gone. */
data class CallEndedEvent(val reason: String) : VoiceCallEvent

/** ERROR with the code rate_limited: the server drops frames sent too fast. */
data object RateLimitedEvent : VoiceCallEvent

/** Any other ERROR frame. */
data class ErrorEvent(val code: String, val message: String) : VoiceCallEvent

/** PA_REQUEST: the server asks the app to score a user turn on the device. */
data class PaRequestEvent(val payload: PaRequest) : VoiceCallEvent

/** A PA_REQUEST whose body could not be read; only its request id is known. */
data class PaRequestFallback(val requestId: String) : VoiceCallEvent

/** PA_SUBMIT_ERROR: the server refused the PA_SUBMIT or PA_SKIP of [requestId]. */
data class PaSubmitErrorEvent(val requestId: String, val code: String) : VoiceCallEvent

/** PRONUNCIATION_RESULT: the scored user turn. */
data class PronunciationResultEvent(val turn: PronunciationTurn) : VoiceCallEvent

/** PRONUNCIATION_QUOTA_STATUS: the pronunciation quota after a scored turn. */
data class PronunciationQuotaEvent(val quota: PronunciationQuota) : VoiceCallEvent

/** AGENT_AUDIO_CHUNK: part of the agent's spoken reply. */
data class AgentAudioChunkEvent(
    val pcmB64: String,
    val seq: Int,
    val mimeType: String,
    val endOfTurn: Boolean,
) : VoiceCallEvent
