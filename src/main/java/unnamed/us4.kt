package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Pointer input block. Mode 0 reports the position of a tap; any other mode reports, for every
 * pointer event, whether it does not come from a touch or mouse source.
 */
class PointerInputBlock(
  val mode: Int,
  val callback: Function1<in Any?, Unit>,
) {

  suspend fun AwaitPointerEventScope.run() = when (this@PointerInputBlock.mode) {
    0 -> awaitTap()
    else -> watchEvents()
  }

  private suspend fun AwaitPointerEventScope.awaitTap() {
    val down = awaitFirstDown()
    // Consuming the down stops other handlers from also treating it as a press.
    down.consume()
    callback(down.position)
    // Returns null when the gesture is cancelled, so nothing is consumed then.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
  }

  private suspend fun AwaitPointerEventScope.watchEvents(): Nothing {
    while (true) {
      // The Initial pass sees the event before child handlers, and the event is not consumed.
      val event = awaitPointerEvent(PointerEventPass.Initial)
      callback(!ComposeUiHelpers.isFromTouchOrMouseSource(event))
    }
  }
}
