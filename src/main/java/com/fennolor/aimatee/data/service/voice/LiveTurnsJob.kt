/*
 * Watches pronunciation turns for one call and feeds each one into LiveTurnsCollector, so the
 * summary words update live. It suspends until the observed flow ends or is cancelled.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import unnamed.CallSummaryState
import unnamed.LocalProfileStore

internal class LiveTurnsJob(
    private val service: VoiceServiceHttpImpl,
    private val callId: String,
    private val channelFlow: ProducerScope<CallSummaryState>,
    private val snapshot: LocalProfileStore
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        service.pronunciation.observeForSession(callId).collect(LiveTurnsCollector(channelFlow, snapshot))
    }
}
