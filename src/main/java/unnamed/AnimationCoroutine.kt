/*
 * Runs one step of an animation held by helper as a restartable coroutine, with the spec chosen
 * from the theme tokens by kind: kind 0 builds a spring, and any other kind builds a tween. create
 * copies helper, context and kind into a fresh instance for each new completion, and invoke starts
 * that copy at label 0. invokeSuspend passes 1.0f and the spec to AnimationSpecHolder.c. It then
 * either returns the suspended marker or, when resumed with label 1, finishes.
 */
package unnamed

class AnimationCoroutine(val helper: AnimationSpecHolder, val context: ThemeTokens, completion: wu0?, val kind: Int) : qm5(2, completion), vv1 {
    // Resume point of the suspended animation.
    var label: Int = 0

    override fun create(value: Any?, completion: wu0): wu0 {
        // kind is carried into the copy so the new instance takes the same branch in
        // invokeSuspend.
        when (kind) {
            0 -> return AnimationCoroutine(helper, context, completion, 0)
            else -> return AnimationCoroutine(helper, context, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> return (create(scope, completion as wu0) as AnimationCoroutine).invokeSuspend(f56.a)
            else -> return (create(scope, completion as wu0) as AnimationCoroutine).invokeSuspend(f56.a)
        }
    }

    /**
     * Label 0 is the first entry and label 1 is the resume after AnimationSpecHolder.c; any other
     * label takes the error path and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = f56.a
        val suspended = iw0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        qa2.O(result)
                    } else {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    qa2.O(result)
                    // Spring with damping ratio 0.5 and the theme's stiffness.
                    val spec = pk6.m0(0.5f, context.spring.stiffness, null, 4)
                    // label is set before the call so that a suspended call resumes at step 1
                    // instead of building the spec and calling again.
                    label = 1
                    // outcome keeps its initial value unless the call returned
                    // COROUTINE_SUSPENDED, and in that case the marker is passed up to the caller.
                    if (AnimationSpecHolder.c(helper, 1.0f, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val step = label
                if (step != 0) {
                    if (step == 1) {
                        qa2.O(result)
                    } else {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    qa2.O(result)
                    val tween = context.tween
                    // Twice the theme's tween duration, keeping its easing.
                    val spec = pk6.p0(tween.a * 2, 2, tween.c)
                    label = 1
                    if (AnimationSpecHolder.c(helper, 1.0f, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
