/*
 * Runs one animation pass for the owner. It converts input into the state's time value, sets the
 * target and running flags, and snapshots the state into an AnimationKey. LazyFactory.execute then
 * runs that key with the block for durationMs. The result says whether a bound was reached, and
 * finish is called on normal return and on cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class ScopedRunCoroutine(
    private val owner: ColorSource,
    private val input: Any?,
    private val source: SourceHolder,
    private val durationMs: Long,
    private val block: Function1<Any?, Any?>,
) {
    suspend operator fun invoke(): GtResult {
        val s = source
        val q = owner
        try {
            // The converter output is cast to TimeValue, so any other type throws a
            // ClassCastException here.
            q.state.timeValue = q.converter.convert.invoke(input) as TimeValue
            val c = s.target
            q.targetState.value = c
            q.runningState.value = true

            val scopeImpl = q.state
            val live = scopeImpl.valueState.value
            val snap = scopeImpl.timeValue.snapshot()
            val n = AnimationKey(
                scopeImpl.origin,
                live,
                snap,
                scopeImpl.lastTime,
                Long.MIN_VALUE,
                scopeImpl.running,
            )

            // The helper fills this in during execute, and boundReached is read only after execute
            // returns.
            val o = InitState()

            val vr = ScopedRunCoroutineHelper(q, n, block, o, 0)

            LazyFactory.execute(n, s, durationMs, vr)

            val ct = if (o.boundReached) CtResult.BoundReached else CtResult.Finished
            q.finish()
            return GtResult(n, ct)
        } catch (ce: CancellationException) {
            // Cancellation also calls finish before the exception is rethrown, matching the normal
            // path.
            q.finish()
            throw ce
        }
    }
}
