/*
 * Turns each snapshot of the call map into one CallSummary for a single call id and passes it to
 * the downstream collector, which CallSummaryFlow wires onto the source flow.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.FlowCollector

internal class CallSummaryCollector(
    private val downstream: FlowCollector<CallSummary>,
    private val callId: String,
) : FlowCollector<Map<String, VoiceCallRequest>> {
    override suspend fun emit(value: Map<String, VoiceCallRequest>) {
        // A missing id does not skip the emission: the summary goes out with an empty peer, zero
        // duration and start time, and PENDING status.
        val call = value[callId]
        // Status becomes READY only once endedAt is set, and only then is the summary text filled
        // in.
        downstream.emit(
            CallSummary(
                callId = callId,
                peer = call?.peer.orEmpty(),
                durationSec = call?.durationSec ?: 0,
                overallScore = call?.durationSec ?: 0,
                startedAt = call?.startedAt ?: 0L,
                endedAt = call?.endedAt,
                status = if (call?.endedAt != null) SummaryStatus.READY else SummaryStatus.PENDING,
                summary = if (call?.endedAt != null) {
                    "Stubbed call review — you held your own across ${call.durationSec ?: 0}s with $callId."
                } else {
                    ""
                },
                highlights = persistentListOf("Solid turn-taking", "Try a harder topic next time"),
                talkRatio = 0.7f,
                suggestions = persistentListOf(),
            ),
        )
    }
}
