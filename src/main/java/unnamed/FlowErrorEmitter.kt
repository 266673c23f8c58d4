/*
 * Used as a flow catch handler: variants 0 to 2 log the error and emit a zero, an empty list or a
 * failed Result, so collectors keep receiving values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Replaces a failed stream with a fallback value, chosen by variant.
internal class FlowErrorEmitter(private val variant: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (variant) {
            0 -> {
                Logger.instance.error(error, "Chats dock badge stream failed")
                collector.emit(0)
            }
            1 -> {
                Logger.instance.error(error, "InboxList stream failed")
                collector.emit(emptyList<Any?>())
            }
            2 -> {
                Logger.instance.error(error, "Today meetings fetch failed")
                collector.emit(Result.failure<Any?>(error))
            }
            else -> {
                // Only this branch skips the logger and passes the error itself on, wrapped in
                // FlowFailure.
                collector.emit(FlowFailure(error))
            }
        }
    }
}
