/*
 * Forwards agent events downstream and drops nulls, such as the ones CallEventMapCollector emits
 * for call events it does not map.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AgentEvent

internal class NonNullCollector(
    private val downstream: FlowCollector<AgentEvent>
) : FlowCollector<AgentEvent?> {
    override suspend fun emit(value: AgentEvent?) {
        if (value != null) downstream.emit(value)
    }
}
