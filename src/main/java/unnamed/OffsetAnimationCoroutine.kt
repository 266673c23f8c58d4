/*
 * Runs a fling animation of the given duration through the sample source's handler along its
 * direction. It then writes the adjusted result into one component of the target's value.
 */
package unnamed

suspend fun offsetAnimation(
    receiver: OffsetReceiver,
    animation: SampleSource,
    target: PointerInputState,
    duration: Long,
) {
    // This value is captured before suspending, so the other component is copied from the
    // pre-animation value.
    val startValue = target.value
    animation.handler.perform(
        FlingAnimationFunction(animation, 1, receiver),
        animation.adjust(
            when (animation.direction) {
                // Any direction other than Horizontal counts as vertical, both for the duration
                // and for the component written back.
                LayoutDirection.Horizontal -> Duration.horizontal(duration)
                else -> Duration.vertical(duration)
            }
        )
    ).also { result ->
        // Only the component along the animation's direction is replaced.
        target.value = when (animation.direction) {
            LayoutDirection.Horizontal -> Duration.copy(startValue, horizontal = animation.adjust(result))
            else -> Duration.copy(startValue, vertical = animation.adjust(result))
        }
    }
}
