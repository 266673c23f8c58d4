package unnamed

/**
 * Runs the animation block for the first three animatables, animates [fourth] back to zero
 * and then completes [request].
 */
internal class ResetAnimationSuspendLambda(
    private val host: AnimationHost,
    private val first: yr,
    private val second: yr,
    private val third: yr,
    private val index: Int,
    private val fourth: yr,
    private val request: PendingAnimation,
) {
    suspend fun run() {
        // The block for the first three animatables finishes before fourth starts moving.
        b36.u(AnimateEntriesBlock(first, host, second, third, index, null))
        fourth.c(0.0f, host.animationSpec)
        // The request completes only after both steps are done.
        request.completion.I(Unit)
    }
}
