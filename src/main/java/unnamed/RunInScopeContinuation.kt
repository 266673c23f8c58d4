/*
 * Runs block with value and, once it returns, sends a done signal into scope; the two methods
 * differ only in which signal they send.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunInScopeContinuation(
    private val block: suspend (SessionSummaryState) -> Unit,
    private val value: SessionSummaryState,
    private val scope: CoroutineScope,
) {

    suspend fun runThenSignal() {
        block(value)
        Checks.signal(scope, BlockDoneSignal())
    }

    suspend fun runThenSignalAlt() {
        block(value)
        Checks.signal(scope, BlockDoneAltSignal())
    }
}
