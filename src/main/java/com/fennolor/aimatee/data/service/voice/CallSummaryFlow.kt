/*
 * Exposes one call's summary as a cold flow: each collect subscribes to the call map and maps
 * every snapshot through CallSummaryCollector.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallSummaryFlow(
    private val source: Flow<Map<String, VoiceCallRequest>>,
    private val callId: String,
) : Flow<CallSummary> {
    override suspend fun collect(collector: FlowCollector<CallSummary>) =
        source.collect(CallSummaryCollector(collector, callId))
}
