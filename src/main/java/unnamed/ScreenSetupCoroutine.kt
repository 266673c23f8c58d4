/*
 * Runs one of three setups on the source dispatcher, chosen by variant: 0 passes both to
 * runSuspending, 1 calls target.onStart, and any other value builds a HandlerBlock from callbacks
 * bound to the target and runs it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScreenSetupCoroutine(private val source: Dispatcher, private val target: ProgressListener, private val variant: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> runSuspending(source, target)
            1 -> CoroutineUtils.runOn(source) { target.onStart() }
            else -> {
                // Each callback gets a numeric tag; the two ListenerEventAction instances differ
                // only by their 0 and 1 argument.
                val listenerAction = ListenerAction(target, 0)
                val eventAction = ListenerEventAction(target, 0)
                val otherEventAction = ListenerEventAction(target, 1)
                val targetCallback = CapturingCallback(20, target)
                val wrappedListenerAction = WrappingCallback(11, listenerAction)
                val forwardedEventAction = ForwardingCallback(21, eventAction)
                val plainCallback = StatelessCallback(29)
                val scale = PlaybackUtils.SCALE
                val state = PointerInputState()
                // HandlerBlock takes the stateless callback and a fresh PointerInputState first,
                // with null in its third and last slots.
                CoroutineUtils.runOn(
                    source,
                    HandlerBlock(
                        plainCallback,
                        state,
                        null,
                        wrappedListenerAction,
                        targetCallback,
                        otherEventAction,
                        forwardedEventAction,
                        null,
                    ),
                )
            }
        }
    }
}
