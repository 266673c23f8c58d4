/*
 * Wraps one AnimateValueCoroutine, built from the five constructor values, and runs it through
 * ListFactory.u as a one-argument restartable coroutine. create copies all five values into a
 * fresh instance for each completion, and invoke starts that copy at label 0.
 */
package unnamed

class LaunchedWorkCoroutine(
    val value: Any?,
    val callbackOrNull: Any?,
    val str: a05,
    val value2: o06,
    val value3: Float,
    completion: wu0?,
) : qm5(1, completion), hv1 {
    // Resume point of the suspended work.
    var label: Int = 0

    override fun create(completion: wu0): wu0 {
        return LaunchedWorkCoroutine(value, callbackOrNull, str, value2, value3, completion)
    }

    override fun invoke(completion: Any?): Any? {
        return (create(completion as wu0) as LaunchedWorkCoroutine).invokeSuspend(f56.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val step = label
        if (step != 0) {
            if (step != 1) {
                vz.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            qa2.O(result)
        } else {
            qa2.O(result)
            // work gets a null completion and is handed to ListFactory.u together with this
            // coroutine. label is set to 1 first so that a resume finishes immediately with no
            // second call.
            val work = AnimateValueCoroutine(value, callbackOrNull, str, value2, value3, null)
            label = 1
            val outcome = ListFactory.u(work, this)
            val suspended = iw0.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return f56.a
    }
}
