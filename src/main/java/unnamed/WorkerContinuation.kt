/*
 * Forwards to a CoroutineWorker: variant 0 calls getForegroundInfo, any other variant calls
 * doWork, and the call's result is returned.
 */
package unnamed

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

internal class WorkerContinuation(private val worker: CoroutineWorker, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> worker.getForegroundInfo()
        else -> worker.doWork()
    }
}
