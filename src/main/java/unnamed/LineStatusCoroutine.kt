/*
 * Runs as a two-argument suspend lambda that builds a line-status request from
 * ShadowingViewModel's session (meeting id and line index) and calls the fetch use case once. It
 * returns the Result's success value, or null when the Result is a failure. invokeSuspend works as
 * a label-driven state machine. Label 0 starts the fetch, and label 1 resumes with its value. Both
 * paths then meet at the unwrapping step. invoke goes through create, so each run starts from a
 * new instance whose label is 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspended worker that fetches the status of ShadowingViewModel's current line;
 * yields the fetched value, or null when the fetch failed.
 */
class LineStatusCoroutine(
    val viewModel: ShadowingViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point: 0 before the fetch starts and 1 once it has been started. Any other value is
     * rejected as an invalid resume.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ComposeWorkUtils.throwIfFailed(result)
            outcome = result
        } else {
            ComposeWorkUtils.throwIfFailed(result)
            val fetchLineStatus: FetchLineStatusUseCase = viewModel.fetchLineStatus
            val session: ShadowingViewModel.State = viewModel.session
            val input = FetchLineStatusUseCase.Input(
                session.meetingId,
                session.lineIndex,
            )

            // The label is set before the call is started. If the call suspends, this same object
            // is resumed through invokeSuspend with the use case's value as result, and it must
            // then enter the label 1 branch.
            this.label = 1
            outcome = suspend { fetchLineStatus.invoke(input) }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // getOrNull turns a failed Result into null instead of rethrowing its exception.
        val lineStatus = outcome as Result<*>
        return lineStatus.getOrNull()
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LineStatusCoroutine(
            viewModel = viewModel,
            completion = completion as Continuation<Any?>,
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(value = p1, completion = p2) as LineStatusCoroutine).invokeSuspend(
            Unit,
        )
    }
}
