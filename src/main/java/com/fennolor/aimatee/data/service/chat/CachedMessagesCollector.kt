package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ChannelScope
import unnamed.FlowCollector2
import unnamed.LocalProfileStore
import unnamed.Message

internal class CachedMessagesCollector(
    private val initialSyncSettled: LocalProfileStore<Boolean>,
    private val emittedAny: AtomicBoolean,
    private val scope: ChannelScope<List<Message>>,
) : FlowCollector2<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // Empty lists are withheld until initial sync settles, so an unsynced empty cache never
        // reaches scope.
        if (value.isNotEmpty() || initialSyncSettled.value) {
            emittedAny.set(true)
            scope.send(value)
        }
    }
}
