package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

/**
 * Pointer block shared by two gesture handlers: mode 0 keeps a [PointerTracker] on a pressed
 * pointer until all pointers are up, any other mode waits for the up or cancellation in the
 * captured [PointerEventPass].
 */
internal class DueCardSelector(
    private val target: Any,
    private val mode: Int,
) : suspend (AwaitPointerEventScope) -> Any? {

    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = when (mode) {
        // The type of target must match the mode (PointerTracker for 0, PointerEventPass
        // otherwise), or the cast throws.
        0 -> trackPressedPointer(scope, target as PointerTracker)
        else -> scope.waitForUpOrCancellation(target as PointerEventPass)
    }

    private suspend fun trackPressedPointer(scope: AwaitPointerEventScope, tracker: PointerTracker) {
        // A down already consumed by another handler is still tracked.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        tracker.pointerId = down.id
        tracker.position = down.position
        while (true) {
            // Events are read in the Main pass, and only pressed changes are kept.
            val pressed = scope.awaitPointerEvent(PointerEventPass.Main).changes.fastFilter { it.pressed }
            // Stay on the tracked pointer while it is down, otherwise follow the first pressed one.
            val change = pressed.fastFirstOrNull { it.id == tracker.pointerId } ?: pressed.firstOrNull()
            if (change != null) {
                tracker.pointerId = change.id
                tracker.position = change.position
            }
            if (pressed.isEmpty()) {
                // PointerId(-1) marks that no pointer is tracked once all are up.
                tracker.pointerId = PointerId(-1L)
                return
            }
        }
    }
}
