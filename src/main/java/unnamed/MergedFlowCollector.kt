/*
 * Forwards one flow of a group into a shared channel as IndexedValue pairs, so a consumer can tell
 * which source produced each value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

suspend fun collectMergedFlow(
    flows: Array<out Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    channel: SendChannel<IndexedValue<Any?>>,
) {
    try {
        // Because the countdown sits in finally, a flow that throws still counts toward closing
        // the channel.
        flows[index].collect { value -> channel.send(IndexedValue(index, value)) }
    } finally {
        // The last flow to finish closes the shared channel
        if (remaining.decrementAndGet() == 0) {
            channel.close(null)
        }
    }
}
