/*
 * Cold flow of one call's transcript: each collect subscribes to the call map and forwards every
 * snapshot the source emits through CallTranscriptCollector.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallTranscriptFlow(
    private val source: Flow<Map<String, VoiceCallRequest>>,
    private val callId: String,
) : Flow<List<TranscriptLine>> {
    override suspend fun collect(collector: FlowCollector<List<TranscriptLine>>) =
        source.collect(CallTranscriptCollector(collector, callId))
}
