/*
 * Forwards each event from flow into collector, either through a wrapping lambda or by passing the
 * collector straight to collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation2(
    private val flow: Flow<ChatStreamEvent>,
    private val collector: FlowCollector<ChatStreamEvent>,
) {

    suspend fun collectWrapped() {
        flow.collect { collector.emit(it) }
    }

    suspend fun collectDirect() {
        flow.collect(collector)
    }
}
