/*
 * Runs one of three routines against the shared cache, chosen by caseId. The first reads the
 * invalidated tables through a delegate, and the second does that same read inside an immediate
 * transaction. The third compares each table's observer count with its recorded observed flag
 * while holding the table-state lock. It then releases the lock and applies any ADD/REMOVE changes
 * in an immediate transaction.
 */
package unnamed

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

class CacheSyncContinuation(
    private val caseId: Int,
    private val cache: Cache,
) {

    /**
     * caseId 0 routes to runSwitching, 1 to runCached, and any other value to runLocked; arg is
     * cast without a check, so a wrong type throws ClassCastException.
     */
    suspend fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> runSwitching(arg as SwitchingDelegate)
        1 -> runCached(arg as SuspendLambda2)
        else -> runLocked(arg as SuspendLambda2)
    }

    suspend fun runSwitching(delegate: SwitchingDelegate): Set<Int> {
        return cache.readInvalidatedTables(delegate)
    }

    suspend fun runCached(source: SuspendLambda2): Set<Int> {
        // When check() is true, no transaction is opened, and an SQLException from the transaction
        // also yields an empty set.
        if (source.check()) return emptySet()
        return try {
            source.withTransaction(TransactionType.IMMEDIATE) { delegate -> runSwitching(delegate) }
        } catch (e: SQLException) {
            emptySet()
        }
    }

    suspend fun runLocked(source: SuspendLambda2) {
        if (source.check()) return
        val states = cache.tableStates
        val counts = states.observerCounts as LongArray
        val lock = states.lock as ReentrantLock
        lock.lock()
        // Works out, under the lock, which tables need their triggers added or removed.
        val newState: Array<ObserveOp>? = try {
            if (!states.needsSync) {
                null
            } else {
                // The flag is cleared while the lock is held, so a concurrent caller sees false
                // and returns null until someone sets it again.
                states.needsSync = false
                var changed = false
                // For counts [2,0] with flags [false,true], this gives [ADD, REMOVE] and the flags
                // become [true,false]; for counts [1,0] with flags [true,false], every entry is
                // NO_OP and null is returned.
                val ops = Array(counts.size) { i ->
                    val observed = counts[i] > 0L
                    val flags = states.observedFlags as BooleanArray
                    if (observed != flags[i]) {
                        flags[i] = observed
                        changed = true
                        if (observed) ObserveOp.ADD else ObserveOp.REMOVE
                    } else {
                        ObserveOp.NO_OP
                    }
                }
                if (changed) ops else null
            }
        } finally {
            lock.unlock()
        }
        // The transaction runs after the lock is released, so the lock is not held during database
        // work.
        if (newState != null) {
            source.withTransaction(TransactionType.IMMEDIATE, TriggerSyncBlock(newState, cache, source, null))
        }
    }
}
