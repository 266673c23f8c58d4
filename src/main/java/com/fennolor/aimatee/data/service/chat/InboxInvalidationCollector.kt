package com.fennolor.aimatee.data.service.chat

import unnamed.FlowCollector2
import unnamed.InboxThread
import unnamed.LocalProfileStore

internal class InboxInvalidationCollector(
    private val state: LocalProfileStore<List<InboxThread>?>,
) : FlowCollector2<List<InboxThread>> {
    override suspend fun emit(value: List<InboxThread>) {
        // Each snapshot replaces the stored list wholesale; nothing is merged.
        state.value = value
    }
}
