package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Operations for starting, streaming audio to and ending calls, and for observing their
 * events, summary and transcript. callId identifies the call in every operation.
 */
interface CallRepository {
    suspend fun startCall(studentId: String?): Result<VoiceCall>

    suspend fun endCall(callId: String, durationSec: Long, userSpeakingSec: Long?): Result<Unit>

    suspend fun closeCallStream(callId: String)

    suspend fun sendAudioChunk(
        callId: String,
        seq: Int,
        chunkBase64: String,
        isFinal: Boolean,
    ): Result<Unit>

    suspend fun fetchCallTranscript(callId: String): Result<List<TranscriptTurn>>

    /**
     * The observe methods return flows instead of completing once.
     */
    fun observeCallSummary(callId: String): Flow<VoiceCallSummary?>

    fun observeCallTranscript(callId: String): Flow<VoiceCallEvent.Transcript>

    fun observeCallEvents(callId: String): Flow<VoiceCallEvent>
}
