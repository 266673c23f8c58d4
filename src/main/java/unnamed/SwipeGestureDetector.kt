package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

internal class SwipeGestureDetector(private val pointerId: PointerId) {

    /** How far past touch slop the pointer was when the drag was recognized. */
    var overSlop: Offset = Offset.Unspecified

    /**
     * Waits for [pointerId] to pass touch slop. Reports [SwipeOutcome.Drag] once it did,
     * otherwise [SwipeOutcome.Up] (consuming the release) or [SwipeOutcome.Cancel].
     */
    suspend fun AwaitPointerEventScope.awaitOutcome(): SwipeOutcome {
        // Consuming the crossing change keeps other detectors from also reacting to it.
        val change = awaitTouchSlopOrCancellation(pointerId) { slopChange, over ->
            slopChange.consume()
            overSlop = over
        }
        // overSlop starts Unspecified and is set only by the slop callback.
        return if (change != null && overSlop.isSpecified) {
            SwipeOutcome.Drag
        } else {
            // Without a drag, the latest event tells a release apart from a cancel.
            val current = currentEvent.changes.first()
            if (current.changedToUp()) {
                current.consume()
                SwipeOutcome.Up
            } else {
                SwipeOutcome.Cancel
            }
        }
    }
}

/** Waits for the next press that comes at least the double-tap minimum after [firstUp]. */
internal suspend fun AwaitPointerEventScope.awaitNextDown(firstUp: PointerInputChange): PointerInputChange {
    // For example, if the first release was at 1000 ms and the minimum is 40 ms, any press before
    // 1040 ms is skipped.
    val minUptime = firstUp.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    return change
}
