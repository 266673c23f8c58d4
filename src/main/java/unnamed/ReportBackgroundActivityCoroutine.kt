package unnamed

import com.fennolor.aimatee.domain.usecase.activity.ReportActivityUseCase

/**
 * Reports one BACKGROUND activity. A failure is only logged as a warning and is never retried or
 * thrown.
 */
class ReportBackgroundActivityCoroutine(val owner: PushRegistrar, completion: wu0?) : qm5(2, completion), vv1 {
    // Resume point of the suspended report.
    var label: Int = 0

    override fun create(value: Any?, completion: wu0): wu0 {
        return ReportBackgroundActivityCoroutine(owner, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as wu0) as ReportBackgroundActivityCoroutine).invokeSuspend(f56.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val step = label
        if (step != 0) {
            if (step != 1) {
                vz.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            qa2.O(outcome)
        } else {
            qa2.O(outcome)
            val useCase = owner.reportActivityUseCase
            val input = ReportActivityUseCase.Input(ActivityType.BACKGROUND)
            // This is set before the call so that a resumed run goes straight to inspecting the
            // result.
            label = 1
            outcome = useCase.invoke(input, this)
            val suspended = iw0.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null exception means success, which is not logged.
        val exceptionOrNull = as4.a((outcome as as4).n)
        if (exceptionOrNull != null) {
            Log3.tree.warn(exceptionOrNull, "BACKGROUND activity report failed (offline?)")
        }
        return f56.a
    }
}
