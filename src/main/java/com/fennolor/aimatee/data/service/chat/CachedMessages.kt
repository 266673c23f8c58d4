/*
 * Feeds a thread's cached message lists into a producer channel by collecting the cache
 * observation through a collector that shares sync flags with runMessageSync.
 */
package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Message

/**
 * Suspends while the cache keeps emitting; the same flags must be handed to runMessageSync.
 */
internal suspend fun ChatServiceHttpImpl.collectCachedMessages(
    threadId: String,
    initialSyncSettled: MutableStateFlow<Boolean>,
    emittedAny: AtomicBoolean,
    scope: ProducerScope<List<Message>>,
) {
    messageCache
        .observeMessages(threadId)
        .collect(CachedMessagesCollector(initialSyncSettled, emittedAny, scope))
}
