/*
 * Drives a thread's message observation: starts the stream, fetches and caches messages, lets
 * empty cache lists through, emits the cache once if needed, then handles live events.
 */
package com.fennolor.aimatee.data.service.chat

import timber.log.Timber

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.Message

internal suspend fun ChatServiceHttpImpl.runMessageSync(
    threadId: String,
    initialSyncSettled: MutableStateFlow<Boolean>,
    emittedAny: AtomicBoolean,
    scope: ProducerScope<List<Message>>,
) {
    streamClient.start()
    try {
        fetchAndCacheMessages(threadId)
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // The failure is logged and the sync continues with whatever the cache holds.
        Timber.e(t, "observeMessages initial fetch failed for $threadId")
    }
    // Set even after a failed fetch, so the cache collector stops dropping empty lists.
    initialSyncSettled.value = true

    // Emit the cached messages once if the cache collector has not emitted yet.
    if (!emittedAny.getAndSet(true)) {
        val cached = messageCache.loadMessages(threadId)
        scope.send(cached)
    }

    // Each later stream event goes to handleThreadEvent for this thread.
    streamClient.events.collect(ThreadEventCollector(this, threadId))
}
