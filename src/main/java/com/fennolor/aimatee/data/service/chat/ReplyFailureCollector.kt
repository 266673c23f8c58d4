package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ChatEvent
import unnamed.ReplyFailedEvent
import unnamed.ReplyFailure

/** Forwards reply failures of one thread from the chat event stream into the producer scope. */
class ReplyFailureCollector(
    private val threadId: String,
    private val scope: ProducerScope<ReplyFailure>
) : FlowCollector<ChatEvent> {
    override suspend fun emit(value: ChatEvent) {
        // Events that are not failures, and failures from other threads, are dropped.
        if (value !is ReplyFailedEvent) return
        if (value.threadId != threadId) return
        // send suspends while the channel is full, which pauses collection of further events.
        scope.send(ReplyFailure(value.messageId, value.reason))
    }
}
