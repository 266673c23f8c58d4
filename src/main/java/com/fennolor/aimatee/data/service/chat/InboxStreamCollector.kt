package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.CancellationException
import unnamed.FlowCollector2
import unnamed.InboxThread
import unnamed.LocalProfileStore
import unnamed.StreamEvent
import unnamed.ThreadsChanged
import unnamed.ThreadsReset

internal class InboxStreamCollector(
    private val state: LocalProfileStore<List<InboxThread>?>,
    private val impl: ChatServiceHttpImpl,
) : FlowCollector2<StreamEvent> {
    override suspend fun emit(value: StreamEvent) {
        // Only thread changes and resets trigger a refetch.
        if (value !is ThreadsChanged && value !is ThreadsReset) {
            return
        }
        val threads =
            try {
                impl.fetchInbox()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so collection stops.
                throw e
            } catch (t: Throwable) {
                // Other fetch failures leave the previous inbox in state.
                return
            }
        state.value = threads
    }
}
