/*
 * Forwards each overridden DensityScope conversion unchanged to the wrapped scope, and adds a
 * settle signal built on a lock and two flags. A round starts with awaitIdle, which holds the lock
 * and clears the flags. markCompleted or markCancelled then sets its flag and releases the lock,
 * which lets awaitSettled callers through to read whether the round completed.
 */
package unnamed

internal class DensityDelegate(
    private val delegate: DensityScope
) : DensityScope {
    override fun getDensity(): Float {
        return delegate.getDensity()
    }
    override fun getFontScale(): Float {
        return delegate.getFontScale()
    }

    override fun spToTextUnit(value: Float): Long {
        return delegate.spToTextUnit(value)
    }

    override fun pxToDpInt(px: Int): Float {
        return delegate.pxToDpInt(px)
    }

    override fun dpToPx(dp: Float): Float {
        return delegate.dpToPx(dp)
    }

    override fun pxToDp(px: Float): Float {
        return delegate.pxToDp(px)
    }

    override fun roundToPx(dp: Float): Int {
        return delegate.roundToPx(dp)
    }

    override fun toDpSizePacked(px: Float): Long {
        return delegate.toDpSizePacked(px)
    }

    override fun sizeToPx(size: Long): Long {
        return delegate.sizeToPx(size)
    }

    override fun sizeToDp(size: Long): Long {
        return delegate.sizeToDp(size)
    }

    override fun spToPx(sp: Long): Float {
        return delegate.spToPx(sp)
    }

    override fun spToDp(sp: Long): Float {
        return delegate.spToDp(sp)
    }

    private val signal = Mutex2()
    private var completed = false
    private var cancelled = false

    fun markCancelled() {
        cancelled = true
        // Unlocking only while held keeps a second mark call from unlocking a lock that is already
        // free.
        if (signal.isLocked()) signal.unlock(null)
    }

    fun markCompleted() {
        completed = true
        if (signal.isLocked()) signal.unlock(null)
    }

    /** Takes the lock and clears both flags for the next round. */
    suspend fun awaitIdle() {
        signal.lock()
        completed = false
        cancelled = false
    }

    /** Waits until the lock is released, then reports whether it was completed. */
    suspend fun awaitSettled(): Boolean {
        // A set flag means the round has already ended, so the result is returned at once instead
        // of waiting on the lock.
        if (completed || cancelled) return completed
        signal.lock()
        signal.unlock(null)
        return completed
    }
}
