/*
 * For each call-map snapshot, emits the transcript of one call id as a plain list.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.FlowCollector

internal class CallTranscriptCollector(
    private val downstream: FlowCollector<List<TranscriptLine>>,
    private val callId: String,
) : FlowCollector<Map<String, VoiceCallRequest>> {
    override suspend fun emit(value: Map<String, VoiceCallRequest>) {
        val call = value[callId]
        // An unknown id yields an empty list, not a skipped emission.
        val transcript = call?.transcript?.toList().orEmpty()
        downstream.emit(transcript)
    }
}
