/*
 * Runs onResult on a database connection, inside a transaction on the runner unless disabled;
 * non-eager calls also sync the invalidation tracker first and schedule an async refresh once no
 * transaction is left open.
 */
package unnamed

class AsyncCoroutine(
    val onResult: (Any?) -> Any?,
    val scope: Database,
    val enabled: Boolean,
    val eager: Boolean,
) : suspend (TransactionRunner) -> Any? {

    override suspend fun invoke(runner: TransactionRunner): Any? {
        if (!enabled) {
            // When disabled, onResult gets the raw connection, so the runner must also be a
            // ConnectionHolder or this cast throws.
            return onResult((runner as ConnectionHolder).connection())
        }
        // Eager calls start a DEFERRED transaction, non-eager ones an IMMEDIATE one.
        val startMode = if (eager) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        if (!eager && !runner.isInTransaction()) {
            scope.invalidationTracker().sync()
        }
        val result = runner.runInTransaction(startMode) { onResult(it) }
        if (eager) {
            return result
        }
        // Once the outermost transaction is done, schedule a refresh of observers
        if (!runner.isInTransaction()) {
            val tracker = scope.invalidationTracker()
            tracker.refresher.refreshAsync(tracker.onRefreshScheduled, tracker.onRefreshCompleted)
        }
        return result
    }
}
