package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Mode 0 collects [flow] to completion; any other mode returns its first value.
 */
class FlowCollectJob(
    private val flow: Flow<Any?>,
    private val mode: Int,
) {
    suspend operator fun invoke(): Any? =
        if (mode == 0) {
            // Collect returns Unit, so mode 0 always yields Unit.
            flow.collect(NoOpCollector)
        } else {
            // Throws NoSuchElementException if the flow completes without emitting.
            flow.first()
        }
}
