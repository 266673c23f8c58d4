/*
 * Passes non-null inbox states to a producer channel.
 */
package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.InboxThread

internal class InboxStateCollector(
    private val scope: ProducerScope<List<InboxThread>>,
) : FlowCollector<List<InboxThread>?> {
    override suspend fun emit(value: List<InboxThread>?) {
        // Null means no inbox is loaded yet and is skipped; trySend does not suspend, so a full or
        // closed channel drops the list.
        value?.let { scope.trySend(it) }
    }
}
