package com.fennolor.aimatee.data.service.chat

import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ChannelScope
import unnamed.LocalProfileStore
import unnamed.Message

internal suspend fun ChatServiceHttpImpl.collectCachedMessages(
    threadId: String,
    initialSyncSettled: LocalProfileStore<Boolean>,
    emittedAny: AtomicBoolean,
    scope: ChannelScope<List<Message>>,
) {
    // Suspends while the cache emits; empty lists pass only once initialSyncSettled is true.
    messageCache
        .observeMessages(threadId)
        .collect(CachedMessagesCollector(initialSyncSettled, emittedAny, scope))
}
