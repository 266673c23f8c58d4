package com.fennolor.aimatee.data.service.chat

import unnamed.ChannelScope
import unnamed.InboxThread
import unnamed.LocalProfileStore

internal suspend fun collectInboxState(
    state: LocalProfileStore<List<InboxThread>?>,
    scope: ChannelScope<List<InboxThread>>,
) {
    // Forwards each non-null state value to scope while state emits.
    state.collect(InboxStateCollector(scope))
}
