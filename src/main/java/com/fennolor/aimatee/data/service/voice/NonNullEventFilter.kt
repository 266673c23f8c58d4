/*
 * Collects a nullable agent-event flow into a non-null collector, going through NonNullCollector
 * so that null elements never reach it.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AgentEvent

internal class NonNullEventFilter(
    private val src: Flow<AgentEvent?>
) {
    suspend operator fun invoke(collector: FlowCollector<AgentEvent>) = src.collect(NonNullCollector(collector))
}
