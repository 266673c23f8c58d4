/*
 * Filters cached message lists before they reach the channel.
 */
package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Message

internal class CachedMessagesCollector(
    private val initialSyncSettled: MutableStateFlow<Boolean>,
    private val emittedAny: AtomicBoolean,
    private val scope: ProducerScope<List<Message>>,
) : FlowCollector<List<Message>> {
    override suspend fun emit(value: List<Message>) {
        // Empty lists are dropped until the initial sync settles, so [] before settlement is held
        // back and [] afterwards is sent.
        if (value.isNotEmpty() || initialSyncSettled.value) {
            // Set before sending so runMessageSync skips its one-off cached emission.
            emittedAny.set(true)
            scope.send(value)
        }
    }
}
