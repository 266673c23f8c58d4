package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs suspend blocks under a shared mutex and exposes a shared counter.
 */
public class SuspendMutexGuard(name: String) {

    /**
     * Kotlin's Mutex is not reentrant, so a block run through withLock that calls withLock again
     * on this guard suspends forever.
     */
    public val mutex = Mutex()
    public val counter = ValueBox(6)
    public val slot = Slot(3, SlotSpec(2, null, 3))

    /**
     * Returns the current value of the shared counter.
     */
    public fun getCount(): Int? {
        // The cast throws ClassCastException unless the box holds an AtomicInteger, so this path
        // never returns null despite the nullable type.
        return (counter.value as AtomicInteger).get()
    }

    /**
     * Executes a block of suspend code while holding the mutex, suspending until the mutex is free.
     *
     * @param T The return type of the block.
     * @param block The suspend function to execute within the lock.
     * @return The result of the block's execution.
     */
    public suspend fun <T> withLock(block: suspend () -> T): T {
        // The lock is released even when the block throws or is cancelled.
        return mutex.withLock {
            block()
        }
    }

    /**
     * Tries to take the mutex without suspending and runs the block either way,
     * telling it whether the lock was taken. The lock is released afterwards only if it was taken.
     *
     * @param T The return type of the block.
     * @param block The function to execute, given whether the lock is held.
     * @return The result of the block's execution.
     */
    public suspend fun <T> withTryLock(block: suspend (locked: Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlocking a mutex this call did not take would throw, or free another holder's lock.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
