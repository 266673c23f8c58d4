/*
 * Runs, as a suspend block, either a seek step or a reset of a SeekAnimationController to a given
 * target state. The constructor chosen fixes which path runs, and the two constructors differ only
 * in argument order.
 */
package unnamed

class ValueAnimationCoroutine private constructor(
    private val classId: Int,
    private val controller: SeekAnimationController,
    private val target: Any?,
    private val animationStep: AnimationStep,
) : suspend () -> Unit {

    /**
     * Passing the controller first selects the reset path (classId 1). Passing the animation step
     * first selects the seek-step path (classId 0).
     */
    constructor(controller: SeekAnimationController, target: Any?, animationStep: AnimationStep) :
        this(1, controller, target, animationStep)

    constructor(animationStep: AnimationStep, controller: SeekAnimationController, target: Any?) :
        this(0, controller, target, animationStep)

    override suspend fun invoke() {
        when (classId) {
            0 -> {
                // Runs the seek step first, and only then finishes the animation step.
                ListFactory.runStep(SeekStepLambda(controller, target, animationStep, null, 10))
                animationStep.finish()
            }
            else -> {
                controller.reset()
                val targetState = controller.targetState
                // The start time is set to Long.MIN_VALUE and the fraction to zero before any
                // state is compared.
                controller.startTime = Long.MIN_VALUE
                controller.setFraction(0.0f)
                // The classification must read targetState before it is overwritten below. Once
                // targetState.value = target runs, the second test would hold for every target
                // other than the current state.
                val current = controller.currentState.value
                // -4: target is the current state, -5: target is the pending target, -3: needs animating.
                val resetFraction = if (target == current) {
                    -4.0f
                } else if (target == targetState.value) {
                    -5.0f
                } else {
                    -3.0f
                }
                animationStep.updateInitialState(target)
                animationStep.setPlayTimeNanos(0L)
                targetState.value = target
                controller.setFraction(0.0f)
                controller.updateTarget(target)
                animationStep.setResetFraction(resetFraction)
                // Only a target that is neither current nor pending starts runAnimation. The other
                // two cases just record their reset fraction before finishing.
                if (resetFraction == -3.0f) {
                    controller.runAnimation()
                }
                animationStep.finish()
            }
        }
    }
}
