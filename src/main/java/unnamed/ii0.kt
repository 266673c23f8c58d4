package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Suspend block of [li0]: either collects the upstream flow through a [ki0] collector,
 * or applies the transform of [li0] to one value for the downstream collector.
 */
public class ii0 private constructor(
    private val mode: Int,
    private val host: li0,
    private val scope: tn1,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {

    public constructor(host: li0, scope: tn1) : this(1, host, scope, null)

    public constructor(host: li0, scope: tn1, value: Any?) : this(0, host, scope, value)

    override suspend fun invoke(receiver: CoroutineScope) {
        when (mode) {
            0 -> host.r(scope, value)
            else -> {
                // One ref is created per collection and handed to the ki0 collector, so every
                // upstream value sees the same ref.
                val previous = Ref.ObjectRef<Job?>()
                host.q.collect(ki0(previous, receiver, host, scope, 0))
            }
        }
    }
}
