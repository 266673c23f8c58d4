package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

/**
 * One of three [StrictDataWriter] coroutines chosen by [mode]: 0 prepares the writer, 1 waits for the frame
 * writer and then collects the conflated frame flow, 2 closes the flow and exits unless the sender is already closed.
 */
class CollectLoopCoroutine(val mode: Int, private val writer: StrictDataWriter) {
    suspend operator fun invoke(): Any = when (mode) {
        0 -> {
            writer.prepare()
            Unit
        }
        1 -> {
            val vm = writer.innerFrames
            // Frames are collected only after the frame writer is ready.
            vm.writeFrame.await()
            // Conflated: a slow collector sees only the newest frame, and frames in between are
            // dropped.
            writer.paginationFlow.frames.buffer(Channel.CONFLATED).collect(FrameCollector(5, writer))
        }
        else -> {
            val sender = writer.sender
            // An already closing sender returns its state without closing the flow again.
            if (sender.state() is CloseVerifyCoroutine) {
                return sender.state()
            }
            try {
                writer.closeFlow()
            } catch (cancellation: Throwable) {
                return ErrorResult(cancellation, -1)
            }
            writer.exitCancelled(false)
        }
    }
}
