package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChatStreamEvent
import unnamed.ChatErrorEvent
import unnamed.ReplyFailure

/** Forwards reply failures of one thread from the chat event stream into the producer scope. */
class ReplyFailureCollector(
    private val threadId: String,
    private val scope: ProducerScope<ReplyFailure>
) : FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        // Events that are not failures, and failures from other threads, are dropped.
        if (value !is ChatErrorEvent) return
        if (value.threadId != threadId) return
        // send suspends while the channel is full, which pauses collection of further events.
        scope.send(ReplyFailure(value.messageId, value.clientRefId))
    }
}
