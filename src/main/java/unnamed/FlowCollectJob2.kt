/*
 * Collects value into a StateCollector bound to state, as a restartable coroutine. kind picks the
 * collector variant: kind 0 builds StateCollector(state, 0) and any other kind builds
 * StateCollector(state, 2). create copies value, state and kind into a fresh instance, and invoke
 * starts it at label 0. label is set to 1 before collect so that a resume lands in the finishing
 * branch.
 */
package unnamed

class FlowCollectJob2(val value: sn1, val state: StateWithContext, completion: wu0?, val kind: Int) : qm5(2, completion), vv1 {
    // Resume point of the suspended collection.
    var label: Int = 0

    override fun create(value: Any?, completion: wu0): wu0 {
        when (kind) {
            0 -> return FlowCollectJob2(this.value, state, completion, 0)
            else -> return FlowCollectJob2(this.value, state, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> return (create(scope, completion as wu0) as FlowCollectJob2).invokeSuspend(f56.a)
            else -> return (create(scope, completion as wu0) as FlowCollectJob2).invokeSuspend(f56.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = f56.a
        val suspended = iw0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val step = label
                if (step != 0) {
                    // Kind 0 treats labels 1 and 2 alike on resume; any other label takes the
                    // error path and returns null.
                    if (step != 1 && step != 2) {
                        vz.r("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        qa2.O(result)
                    }
                } else {
                    qa2.O(result)
                    val collector = StateCollector(state, 0)
                    label = 1
                    // If collect returns without suspending, outcome keeps its initial value, and
                    // that value is returned.
                    if (value.collect(collector, this) === suspended) {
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
                    // Follows the same steps as kind 0 but uses collector variant 2 and accepts
                    // only label 1 on resume.
                    val collector = StateCollector(state, 2)
                    label = 1
                    if (value.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
