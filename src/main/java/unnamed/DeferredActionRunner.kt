package unnamed

import kotlinx.coroutines.delay

/**
 * Suspend steps run from view-model coroutines.
 */
class DeferredActionRunner {

    /**
     * Runs a [StateUpdate] for [transform] through [host] and returns its result.
     */
    suspend fun runAction(transform: Function1<Any?, Any?>, host: ActionHost, enabled: Boolean) =
        host.perform(enabled, StateUpdate(null, transform, host, enabled))

    /**
     * Animates [animatable] with [spec] to 1f when [isVisible] is true, else to 0.8f.
     */
    suspend fun animateSpring(
        animatable: AnimationSpecHolder,
        isVisible: Boolean,
        spec: SpringAnimationSpec,
    ) {
        // Hidden uses 0.8f, not 0f, so the element dims rather than vanishing.
        val targetAlpha = if (isVisible) 1f else 0.8f
        animatable.animateTo(targetAlpha, spec)
    }

    /**
     * Clears the floor holder of [controller]'s state once [turn] is done, optionally
     * holding the current state up to the controller's minimum display time first.
     */
    suspend fun watchCallTurn(
        enforceMinimum: Boolean,
        controller: VoiceCallController,
        turn: CallTurn,
    ) {
        if (enforceMinimum) {
            // Once 300 ms have passed, wait out the rest of the minimum display time.
            val elapsed = System.currentTimeMillis() - controller.thinkingStartedAtMs
            // Under 300 ms there is no wait. With a minimum of 800 ms, 500 ms elapsed waits 300
            // ms, and 900 ms elapsed waits none.
            if (elapsed >= 300L) {
                val remaining = controller.minThinkingDisplayMs - elapsed
                if (remaining > 0) delay(remaining)
            }
        }
        // Only clear if the current turn still matches.
        if (controller.currentState().turnId == turn) {
            // Re-reads the state so changes made during the delay are kept.
            controller.setState(
                controller.currentState().copy(
                    floorHolder = FloorHolder,
                )
            )
        }
    }
}
