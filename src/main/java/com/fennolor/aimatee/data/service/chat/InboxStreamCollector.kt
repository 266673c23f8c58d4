/*
 * Refreshes the shared inbox state from stream events by refetching the whole inbox.
 */
package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InboxThread
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ChatStreamEvent
import unnamed.MessageReceivedEvent
import unnamed.MessageUpdatedEvent
import unnamed.StreamConnected

internal class InboxStreamCollector(
    private val state: MutableStateFlow<List<InboxThread>?>,
    private val impl: ChatServiceHttpImpl,
) : FlowCollector<ChatStreamEvent> {
    override suspend fun emit(value: ChatStreamEvent) {
        // Only received, updated and connected events trigger a refetch; all others return at
        // once.
        if (value !is MessageReceivedEvent && value !is MessageUpdatedEvent && value !is StreamConnected) {
            return
        }
        val threads =
            try {
                impl.fetchInbox()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                return
            }
        state.value = threads
    }
}
