/*
 * Notifies the owner after a 250 ms delay, and drains the observed flow.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayedActionOwner.runDelayedAction() {
    delay(250L)
    onDelayElapsed()
}

suspend fun DelayedActionOwner.collectObserved() {
    collectFlow(observeUseCase(Unit)) { }
}
