/*
 * Adapts the event flow to the service, passing every event unfiltered with the fixed thread id to
 * handleThreadEvent.
 */
package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChatStreamEvent

internal class ThreadEventCollector(
    private val impl: ChatServiceHttpImpl,
    private val threadId: String,
) : FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        impl.handleThreadEvent(threadId, value)
    }
}
