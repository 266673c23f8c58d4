/*
 * Writes each received inbox list straight into the shared state, replacing the previous value, so
 * the state is no longer null after the first list.
 */
package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.flow.FlowCollector
import unnamed.InboxThread
import kotlinx.coroutines.flow.MutableStateFlow

internal class InboxInvalidationCollector(
    private val state: MutableStateFlow<List<InboxThread>?>,
) : FlowCollector<List<InboxThread>> {
    override suspend fun emit(value: List<InboxThread>) {
        state.value = value
    }
}
