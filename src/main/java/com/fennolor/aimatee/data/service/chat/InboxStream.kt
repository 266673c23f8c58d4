package com.fennolor.aimatee.data.service.chat

import unnamed.InboxThread
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Refetches the inbox into [state] whenever the stream reports a thread
 * change or reset.
 */
internal suspend fun ChatServiceHttpImpl.collectInboxStream(state: MutableStateFlow<List<InboxThread>?>) {
    // Each qualifying event costs one fetchInbox call; failures keep state unchanged.
    streamClient.events.collect(InboxStreamCollector(state, this))
}
