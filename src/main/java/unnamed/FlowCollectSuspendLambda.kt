package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flow built from [flow] with a collector that shares a holder, the [scope]
 * and [collectorBlock].
 */
class FlowCollectSuspendLambda(
    private val kind: Int,
    private val flow: Function0<*>,
    private val collectorBlock: Function2<*, *, *>,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Each run gets a fresh holder, so separate collections share no state.
        val holder = so4()
        a52.M(flow).collect(BlockCollector(holder, scope, collectorBlock, kind))
        // Returns only after the flow completes.
        return Unit
    }
}
