package com.fennolor.aimatee.data.service.chat

import unnamed.ChannelScope
import unnamed.FlowCollector2
import unnamed.InboxThread

internal class InboxStateCollector(
    private val scope: ChannelScope<List<InboxThread>>,
) : FlowCollector2<List<InboxThread>?> {
    override suspend fun emit(value: List<InboxThread>?) {
        // Null is skipped; trySend does not suspend this collector.
        value?.let { scope.trySend(it) }
    }
}
