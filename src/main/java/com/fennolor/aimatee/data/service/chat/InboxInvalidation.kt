/*
 * Mirrors the inbox snapshot flow into a shared nullable state by collecting it with an
 * overwriting collector.
 */
package com.fennolor.aimatee.data.service.chat

import unnamed.InboxThread
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Copies every inbox snapshot into [state].
 */
internal suspend fun ChatServiceHttpImpl.collectInboxInvalidation(state: MutableStateFlow<List<InboxThread>?>) {
    inboxSnapshots.collect(InboxInvalidationCollector(state))
}
