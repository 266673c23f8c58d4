package com.fennolor.aimatee.data.service.voice

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update

/**
 * In-memory stand-in for the voice service. Calls are held in a state flow keyed by call id.
 *
 * Semantics:
 *  - [startCall] seeds an open stub call with a canned two-line transcript; the call ends only
 *    via [endCall].
 *  - [endCall] stamps the end time, the duration in seconds and an overall score of 78.
 *  - [fetchCallTranscript] returns an empty transcript.
 *  - [observeCallSummary] stays PENDING while the call is open and is READY once it has ended.
 *  - [observeCallTranscript] emits the call's transcript as calls change.
 */
class VoiceServiceStub : CallRepository {

    /**
     * Every change swaps in a whole new map, so each collector gets one snapshot per start or end.
     */
    private val calls = MutableStateFlow<Map<String, VoiceCallRequest>>(emptyMap())

    override suspend fun startCall(peer: String): Result<VoiceCallRequest> {
        val now = System.currentTimeMillis()
        // The id comes from the start millis. Two calls started in the same millisecond share an
        // id, and the later one replaces the earlier in the map.
        val call = VoiceCallRequest(
            id = "call-$now",
            peer = peer,
            startedAt = now,
            endedAt = null,
            durationSec = null,
            transcript = persistentListOf(
                TranscriptLine(speaker = "user", text = "Hey, can we sync on the auth bug?", startMs = 0L, endMs = 2_000L, isFinal = true),
                TranscriptLine(speaker = peer, text = "Yes — what's the symptom you're seeing?", startMs = 2_200L, endMs = 5_000L, isFinal = true),
            ),
            overallScore = 0f,
        )
        // Adding a pair overwrites any entry already held under the same id.
        calls.update { it + (call.id to call) }
        return Result.success(call)
    }

    override suspend fun endCall(callId: String, durationSec: Long, overallScore: Long?): Result<Unit> {
        val endedAt = System.currentTimeMillis()
        // An unknown id leaves the map as it is and still returns success. Duration is wall time
        // truncated to whole seconds: started at 1_000 and ended at 3_999 gives 2.
        calls.update { current ->
            val existing = current[callId] ?: return@update current
            val stamped = existing.copy(
                endedAt = endedAt,
                durationSec = ((endedAt - existing.startedAt) / 1000L).toInt(),
                overallScore = 78f,
            )
            // Ending a call again restamps its end time and duration.
            current + (callId to stamped)
        }
        return Result.success(Unit)
    }

    /**
     * Each collection starts from the current map, so the current status arrives at once.
     */
    override fun observeCallSummary(callId: String): Flow<CallSummary> =
        CallSummaryFlow(calls.asStateFlow(), callId)

    override fun observeCallTranscript(callId: String): Flow<List<TranscriptLine>> =
        CallTranscriptFlow(calls.asStateFlow(), callId)

    override suspend fun sendAudioChunk(callId: String, sequence: Int, pcmBase64: String, final: Boolean): Result<Unit> =
        Result.success(Unit)

    override fun observeCallEvents(callId: String): Flow<TranscriptSegment> = emptyFlow()

    override suspend fun closeCallStream(callId: String) {
    }

    override suspend fun fetchCallTranscript(callId: String): Result<List<TranscriptLine>> =
        Result.success(emptyList())
}
