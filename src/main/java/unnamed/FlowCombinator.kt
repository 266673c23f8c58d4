/*
 * Turns source into a Flow in one of five ways picked by caseIndex: forwarding an UpstreamFlow,
 * emitting each item of an Iterable, emitting source itself, running a suspend block against a
 * context-checking collector, or combining an array of flows.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.coroutineContext

// Several small flows share this class; caseIndex picks how source is emitted.
class FlowCombinator(
    val caseIndex: Int,
    val source: Any?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (caseIndex) {
            0 -> {
                (source as UpstreamFlow).collect(ForwardingCollector(collector, 4))
            }

            1 -> {
                for (item in source as Iterable<*>) {
                    collector.emit(item)
                }
            }

            2 -> {
                collector.emit(source)
            }

            3 -> {
                val checkedCollector = ContextCheckingCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend (FlowCollector<Any?>) -> Unit).invoke(checkedCollector)
                } finally {
                    // Sits in finally so the collector is released even when the block throws or
                    // is cancelled.
                    checkedCollector.releaseIntercepted()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val sourceFlows = source as Array<Flow<Any?>>
                // Each new value from any flow re-emits the array of all latest values, starting
                // once every flow has emitted.
                combine(*sourceFlows) { it }.collect(collector)
            }
        }
    }
}
