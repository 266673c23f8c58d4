package com.fennolor.aimatee.data.service.chat

import unnamed.FlowCollector2
import unnamed.StreamEvent

internal class ThreadEventCollector(
    private val impl: ChatServiceHttpImpl,
    private val threadId: String,
) : FlowCollector2<StreamEvent> {
    override suspend fun emit(value: StreamEvent) {
        // Every stream event is forwarded unfiltered, with this collector's threadId.
        impl.handleThreadEvent(threadId, value)
    }
}
