/*
 * Waits 900 ms, then advances to step + 1 only if the requested page is still this step.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryDelayContinuation(
    private val owner: PracticeDeckViewModel,
    private val step: Int,
) {

    suspend fun run(scope: CoroutineScope) {
        delay(900L)
        if (owner.uiState.value.requestedPage == step) {
            owner.moveToStep(step + 1)
        }
    }
}
