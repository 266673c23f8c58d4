@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Flow over [upstream] whose operator is chosen by [mode]: mode 0 runs [action] on a safe collector before
 * collecting upstream; modes 1 and 2 pass every upstream value through their own collector with [action].
 */
class OperatorFlow(
    private val upstream: Flow<Any?>,
    private val action: suspend (Any?) -> Any?,
    private val mode: Int = 0,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any mode other than 0 or 1 uses the forwarding collector.
        when (mode) {
            0 -> {
                // The safe collector is bound to the caller's context.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    action(safeCollector)
                } finally {
                    // Runs even if the action throws; upstream is collected only after the action
                    // returns normally.
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> upstream.collect(GatedCollector(FlowState(), collector, action, 3))
            else -> upstream.collect(ForwardingCollector(collector, 5, action))
        }
    }
}
