/*
 * Drives an animation holder to a requested value. When from and to differ, it notifies the
 * holder, restarts the spec at from with time zero and applies targetFraction. When they are equal
 * and the current state already shows from, it returns at once. Otherwise it applies the fraction,
 * then suspends until the holder completes and marks it complete.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateValueCoroutine(
    private val from: Any,
    private val to: Any,
    private val animatable: AnimationSpecHolder,
    private val spec: ValueSpec,
    private val targetFraction: Float,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (from != to) {
            animatable.onTargetChanged()
        } else {
            animatable.pending = null
            // Nothing to do when already showing the requested value.
            if (animatable.currentState.value == from) return
        }
        if (from != to) {
            spec.setInitial(from)
            spec.setTime(0L)
            animatable.targetState.value = from
            spec.setFraction(targetFraction)
        }
        animatable.applyFraction(targetFraction)
        // With the runner active, the run goes into its own coroutine in scope, so this call still
        // reaches awaitCompletion; otherwise startTime is reset instead.
        if (animatable.runner.isRunning()) {
            scope.launch { AnimationRunCoroutine(animatable, 18).invoke(this) }
        } else {
            animatable.startTime = Long.MIN_VALUE
        }
        animatable.awaitCompletion()
        animatable.complete()
    }
}
