/*
 * Re-emits one thread-scoped flow of the owner, picked by mode: 0 gives reply failures from
 * preferences, 1 gives agent presence, and any other value gives the thread's messages.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

/**
 * Forwards one of the owner's per-thread streams for [threadId] into [sink].
 */
class CoworkerDmSubscription(
    private val owner: CoworkerDmViewModel,
    private val threadId: String,
    private val sink: FlowCollector<Any?>,
    private val mode: Int,
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> sink.emitAll(owner.preferences.observeReplyFailures(threadId))
            1 -> sink.emitAll(owner.observeAgentPresence(threadId))
            else -> {
                Log3.logger.info("CoworkerDm[%s] subscribing to messages for threadId=%s", owner.id, threadId)
                // Each message batch reaches the owner before the sink gets it. catch ends the
                // flow quietly on any upstream error, including one thrown by onThreadMessages, so
                // collection completes instead of throwing.
                sink.emitAll(
                    owner.observeThreadMessages(threadId)
                        .onEach { owner.onThreadMessages(it) }
                        .catch { },
                )
            }
        }
    }
}
