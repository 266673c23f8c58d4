/*
 * Suspends until the source yields its value and returns that value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RunStepCoroutine(
    private val mode: Int,
    private val source: PendingValue,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return source.await()
    }
}
