package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Three small coroutine bodies sharing one class; [kind] selects the one that runs.
 */
class TimedActionRunner(
    private val arg1: Any?,
    private val arg2: Long,
    private val arg3: Any?,
    private val kind: Int,
) {

    /**
     * Selects body 1 and stores the node in arg3, which is where that body reads it back.
     */
    constructor(node: DragStartNode, arg2: Long) : this(null, arg2, node, 1)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Only the result stage waits, bounded by arg2 milliseconds
                if ((arg1 as TimedSessionState) == TimedSessionState.RESULT) {
                    // A timeout yields null, which is discarded, so an expired wait ends quietly
                    // instead of throwing.
                    withTimeoutOrNull(arg2, ResultWait(arg3 as TimedSession, 0))
                }
            }
            1 -> {
                val node = arg3 as DragStartNode
                // arg2 is passed on wrapped as a ColorValue.
                node.onStart(scope, ColorValue(arg2))
            }
            else -> {
                val state = arg3 as RenderState
                val arg = (arg1 as ProgressTarget).anim
                val endReason = arg.animateTo(TargetOffset(arg2), state.source).endReason
            }
        }
    }
}
