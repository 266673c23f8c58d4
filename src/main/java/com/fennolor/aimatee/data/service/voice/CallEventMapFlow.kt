/*
 * Exposes a call-event flow as agent events: each collect re-collects the upstream and routes
 * every element through CallEventMapCollector with the same service.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AgentEvent
import unnamed.CallEvent

internal class CallEventMapFlow(
    private val upstream: Flow<CallEvent>,
    private val service: VoiceServiceHttpImpl
) : Flow<AgentEvent?> {
    override suspend fun collect(collector: FlowCollector<AgentEvent?>) = upstream.collect(
        CallEventMapCollector(collector, service)
    )
}
