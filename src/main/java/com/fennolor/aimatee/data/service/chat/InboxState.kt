/*
 * Forwards the shared inbox state into a producer channel; collecting a state flow suspends until
 * the caller is cancelled.
 */
package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.channels.ProducerScope
import unnamed.InboxThread
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun collectInboxState(
    state: MutableStateFlow<List<InboxThread>?>,
    scope: ProducerScope<List<InboxThread>>,
) {
    state.collect(InboxStateCollector(scope))
}
