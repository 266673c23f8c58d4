package com.fennolor.aimatee.data.service.chat

import unnamed.InboxThread
import unnamed.LocalProfileStore

/**
 * Refetches the inbox into [state] whenever the stream reports a thread
 * change or reset.
 */
internal suspend fun ChatServiceHttpImpl.collectInboxStream(state: LocalProfileStore<List<InboxThread>?>) {
    // Each qualifying event costs one fetchInbox call; failures keep state unchanged.
    streamClient.agentFlow.events.collect(InboxStreamCollector(state, this))
}
