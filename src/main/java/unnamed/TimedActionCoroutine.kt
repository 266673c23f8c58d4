/*
 * Runs action, waits on awaitSettled of the DensityDelegate passed in as scope, and times that
 * wait against fastDelay to pick one of two follow-up actions. invoke builds a fresh instance for
 * each call, stores scope in job and runs invokeSuspend. The first pass records the start, runs
 * action and suspends at label 1. On resume, startTime restores the start, and the Boolean result
 * plus the elapsed uptime choose timeout or slowDelay. Both kinds run identical steps.
 */
package unnamed

import android.os.SystemClock

class TimedActionCoroutine(
    val action: Action,
    val fastDelay: Long,
    val timeout: Action,
    val slowDelay: Action,
    completion: wu0?,
    val kind: Int,
) : qm5(3, completion), wv1 {
    /**
     * This is the wait's start in uptime milliseconds, kept on the instance so it survives
     * suspension, since the local start is lost when invokeSuspend returns.
     */
    var startTime: Long = 0L

    // Resume point of the suspended wait.
    var label: Int = 0

    /**
     * invoke sets this before the first pass. It is cleared to null before suspending, while the
     * local scope still holds it for the call.
     */
    var job: DensityDelegate? = null

    /**
     * offset is not used by either kind.
     */
    override fun invoke(scope: Any?, offset: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> {
                val work = TimedActionCoroutine(action, fastDelay, timeout, slowDelay, completion as wu0, 0)
                work.job = scope as DensityDelegate
                return work.invokeSuspend(f56.a)
            }
            else -> {
                val work = TimedActionCoroutine(action, fastDelay, timeout, slowDelay, completion as wu0, 1)
                work.job = scope as DensityDelegate
                return work.invokeSuspend(f56.a)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = iw0.COROUTINE_SUSPENDED
        var outcome = result
        when (kind) {
            0 -> {
                val scope = job
                val step = label
                val start: Long
                if (step != 0) {
                    if (step != 1) {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    start = startTime
                    qa2.O(outcome)
                } else {
                    qa2.O(outcome)
                    // uptimeMillis stops during deep sleep, so time spent asleep is not counted as
                    // elapsed.
                    start = SystemClock.uptimeMillis()
                    action.invoke()
                    job = null
                    startTime = start
                    label = 1
                    // scope!! throws if job was not set by invoke, so a fresh instance must enter
                    // through invoke and not through invokeSuspend directly.
                    outcome = scope!!.awaitSettled(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val released = outcome as Boolean
                // With fastDelay 500, a release after 320 ms runs timeout, while a release at 500
                // ms or later, or a false result at any time, runs slowDelay.
                val elapsed = SystemClock.uptimeMillis() - start
                // Only a release that came before the threshold counts as the quick path.
                if (released && elapsed < fastDelay) {
                    timeout.invoke()
                } else {
                    slowDelay.invoke()
                }
                return f56.a
            }
            else -> {
                val scope = job
                val step = label
                val start: Long
                if (step != 0) {
                    if (step != 1) {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    start = startTime
                    qa2.O(outcome)
                } else {
                    qa2.O(outcome)
                    start = SystemClock.uptimeMillis()
                    action.invoke()
                    job = null
                    startTime = start
                    label = 1
                    outcome = scope!!.awaitSettled(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val released = outcome as Boolean
                val elapsed = SystemClock.uptimeMillis() - start
                // Uses the same comparison as kind 0, so an elapsed time exactly equal to
                // fastDelay counts as slow.
                if (released && elapsed < fastDelay) {
                    timeout.invoke()
                } else {
                    slowDelay.invoke()
                }
                return f56.a
            }
        }
    }
}
