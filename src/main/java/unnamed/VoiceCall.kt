package unnamed

/**
 * A voice call as [CallRepository.startCall] returns it. VoiceServiceHttpImpl builds it
 * positionally: the call id, the caller's student id, the device clock at start, then no end
 * time, no turns, [VoiceCallStatus.INITIAL] and no progress yet.
 */
data class VoiceCall(
    val callId: String,
    val studentId: String?,
    val startedAtMs: Long,
    val endedAtMs: Long?,
    val turnCount: Int,
    val status: VoiceCallStatus,
    val progress: Float,
)
