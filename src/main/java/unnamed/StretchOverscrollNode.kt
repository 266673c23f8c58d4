/*
 * Turns leftover user drag in a nested scroll into a stretch: deltas build up in stretchOffset,
 * which is halved and damped into overscrollOffset, and a pre-fling animates back and zeroes both.
 * While canOverscroll is false, while the animatable runs, or for non-user input, the scroll
 * callbacks consume nothing. When enabled, attaching settles the animatable to 1 and pins both
 * offsets to the limit, and scrolls and flings consume nothing.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.pow

/**
 * A scroll overscroll mechanic node that stretches
 * the scrolling container and shifts the container from its original bounds and bounces back
 *
 * @param enabled when true the container is held at the full stretch limit and scrolling does not stretch it
 * @param onLimitReached called when the stretch is released beyond the stretch limit
 * @param animationSpec holds the animatable used to settle and release the stretch
 * @param stretchLimitDp the max stretch distance in [Dp]
 */
private class StretchOverscrollNode(
    var enabled: Boolean,
    var onLimitReached: () -> Unit,
    var animationSpec: StretchAnimationState,
    var stretchLimitDp: Dp,
) : DelegatingNode(), NestedScrollConnection {
    /**
     * The pointer handler writes this and the scroll callbacks read it; it returns to true only
     * when a gesture fully ends.
     */
    var canOverscroll = true

    val pointerInputHandler = SuspendingPointerInputModifierNode {
        awaitPointerEventScope {
            while (true) {
            var event: PointerEvent

            do {
                event = awaitPointerEvent()

                // vertical pointer movement suspends overscroll until the pointers are released
                if (abs(event.changes.first().positionChange().y) > 0.8f) {
                    canOverscroll = false
                }
            }
            // Only a release with every pointer up ends the gesture, so lifting one of two fingers
            // keeps overscroll suspended.
            while (!(event.type == PointerEventType.Release && event.changes.all { !it.pressed }))

            canOverscroll = true
            }
        }
    }

    /**
     * Half of stretchOffset up to the limit, then damped so it never exceeds twice the limit.
     */
    val overscrollOffset = mutableFloatStateOf(0f)
    val stretchOffset = mutableFloatStateOf(0f)

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Before the child scrolls, only negative deltas are taken, so an existing stretch shrinks
        // before content moves.
        if (animationSpec.animatable.isRunning || !canOverscroll || source != NestedScrollSource.UserInput ||
            !(available.y < 0f)
        ) {
            return Offset.Zero
        }

        return consumeFlingVelocity(available)
    }

    private fun consumeFlingVelocity(
        available: Offset,
    ): Offset {
        var velocity = 0f

        if (!enabled) {
            var newStretch = stretchOffset.floatValue + available.y

            // Clamping lets a negative delta undo stretch but not go past zero: stretch 30 with
            // delta -50 consumes -30 and leaves -20 for the child.
            if (newStretch < 0f) {
                newStretch = 0f
            }

            // the consumed part is what actually moved the stretch
            velocity = newStretch - stretchOffset.floatValue
            setStretchOffset(newStretch)

            setOverscrollOffset((stretchOffset.floatValue * 0.5f).let {
                if (it > stretchLimitPx()) {
                    // With a 100 px limit, a half stretch of 150 gives scale 0.5 and an offset of
                    // 0.4375 × 100 + 100 = 143.75. Scale is clamped at 2, which caps the offset at
                    // 200.
                    val scale = (abs(stretchOffset.floatValue * 0.5f / stretchLimitPx()) - 1.0f)
                        .coerceIn(0f, 2f)
                    // dampen the overscroll beyond the limit
                    (scale - (scale.pow(2f) / 4f)) * stretchLimitPx() + stretchLimitPx()
                } else it
            })
        }

        return Offset(0f, velocity)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (animationSpec.animatable.isRunning || !canOverscroll || source != NestedScrollSource.UserInput) {
            return Offset.Zero
        }
        val result = consumeFlingVelocity(available)
        coroutineScope.launch { animationSpec.animatable.stop() }
        return result
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val remaining = releaseStretch(available.y)

        return Velocity(0f, remaining)
    }

    private suspend fun releaseStretch(velocity: Float): Float {
        if (enabled) return 0f
        var velocity = velocity
        // Checked before the stretch is cleared, so the callback sees where the release ended.
        if ((stretchOffset.floatValue * 0.5f) > stretchLimitPx()) onLimitReached()
        // A positive velocity with a stretch present is reported as fully consumed, so the child
        // gets no fling.
        if (stretchOffset.floatValue == 0f || velocity < 0f) velocity = 0f

        animateBackToZero()
        setStretchOffset(0f)
        return velocity
    }

    private suspend fun animateBackToZero() {
        try {
            animationSpec.animatable.animateTo(targetValue = 0f)
        } finally {
            // Runs even when the animation is cancelled, so the offsets never stay stretched.
            setStretchOffset(0f)
            setOverscrollOffset(0f)
        }
    }

    private suspend fun settleAndReset() {
        try {
            animationSpec.animatable.animateTo(targetValue = 1f)
        } finally {
            // This can run after detach cancels the scope, and stretchLimitPx needs the density of
            // an attached node.
            if (isAttached) {
                setStretchOffset(stretchLimitPx().toFloat())
                setOverscrollOffset(stretchLimitPx().toFloat())
            }
        }
    }

    private fun setStretchOffset(amount: Float) {
        stretchOffset.floatValue = amount
    }

    private fun setOverscrollOffset(amount: Float) {
        overscrollOffset.floatValue = amount
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * For example, 40 dp at density 2.5 rounds to 100 px.
     */
    private fun stretchLimitPx(): Int =
        with(requireDensity()) { stretchLimitDp.roundToPx() }

    override fun onAttach() {
        delegate(pointerInputHandler)
        coroutineScope.launch { if (enabled) settleAndReset() }
        // Set right away, before the launched settle finishes.
        setOverscrollOffset(if (enabled) stretchLimitPx().toFloat() else 0f)
    }
}
