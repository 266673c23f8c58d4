/*
 * Suspends on one of two calls on the view held by owner, picked by kind: kind 0 awaits view.L.g
 * and any other kind awaits view.M.a. Each start goes through invoke, which builds a fresh
 * instance via create so that label begins at 0. The first pass sets label to 1 before the call,
 * and a later resume with label 1 skips straight to returning done.
 */
package unnamed

class ComposeViewSuspension(val owner: ComposeHost, completion: wu0?, val kind: Int) : qm5(2, completion), vv1 {
    // Resume point of the suspended loop.
    var label: Int = 0

    override fun create(value: Any?, completion: wu0): wu0 {
        when (kind) {
            0 -> return ComposeViewSuspension(owner, completion, 0)
            else -> return ComposeViewSuspension(owner, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> return (create(scope, completion as wu0) as ComposeViewSuspension).invokeSuspend(f56.a)
            else -> return (create(scope, completion as wu0) as ComposeViewSuspension).invokeSuspend(f56.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // outcome starts as null, so an unexpected label returns null, while both normal exits
        // return done.
        var outcome: Any? = null
        val suspended = iw0.COROUTINE_SUSPENDED
        val done = f56.a
        when (kind) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    qa2.O(result)
                } else {
                    qa2.O(result)
                    val view = owner.view
                    // label must be 1 before the call so that a resume after suspension does not
                    // start the call a second time.
                    label = 1
                    val loop = view.L.g(this)
                    // Any result that is not the suspended marker collapses to done, so only
                    // COROUTINE_SUSPENDED escapes here and the call's own value is discarded.
                    if ((if (loop !== suspended) done else loop) === suspended) {
                        return suspended
                    }
                }
                outcome = done
                return outcome
            }
            else -> {
                val step = label
                if (step != 0) {
                    if (step != 1) {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    qa2.O(result)
                } else {
                    qa2.O(result)
                    val view = owner.view
                    label = 1
                    // Uses the same label protocol as kind 0, but against view.M.a instead of
                    // view.L.g.
                    val loop = view.M.a(this)
                    if ((if (loop !== suspended) done else loop) === suspended) {
                        return suspended
                    }
                }
                outcome = done
                return outcome
            }
        }
    }
}
