/*
 * Folds each incoming pronunciation turn into the summary state's word list with
 * mergePronunciationTurn, publishing the updated copy through the producer scope together with the
 * profile store snapshot.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallSummaryState
import unnamed.LocalProfileStore
import unnamed.PronunciationTurn

internal class LiveTurnsCollector(
    private val channelFlow: ProducerScope<CallSummaryState>,
    private val snapshot: LocalProfileStore
) : FlowCollector<PronunciationTurn> {
    override suspend fun emit(value: PronunciationTurn) {
        channelFlow.publish(snapshot) { state: CallSummaryState -> state.copy(words = mergePronunciationTurn(state.words, value)) }
    }
}
