package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

/**
 * Runs the work of a [WorkRunner] on its dispatcher and stores the outcome
 * in a database transaction. Any error or cancellation becomes a result.
 */
internal class WorkerWrapperCoroutine(private val owner: WorkRunner) {

    suspend fun runOnce(): Any? = owner.doWork()

    suspend fun runGuarded(): Any {
        val result: WorkResult = try {
            // A return that is not a WorkResult fails the cast and is caught below as a retry.
            withContext(owner.dispatcher) { runOnce() } as WorkResult
        } catch (e: WorkerException) {
            FailureResult(e.reason)
        } catch (ce: CancellationException) {
            RetryResult()
        } catch (e: Throwable) {
            WorkLogger.get().error(TagHolder.TAG, e, "Unexpected error in WorkerWrapper")
            RetryResult()
        }
        // Every path, including errors, reaches completeWith inside the transaction.
        return owner.database.runInTransaction { owner.completeWith(result) }
    }
}
