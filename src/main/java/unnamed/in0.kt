package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Press handler of [jn0]: when the node is enabled and has an interaction source,
 * handles the press inside its own coroutine scope.
 */
class in0(@JvmField val handler: jn0) : suspend (qd4, ul3) -> Unit {

    override suspend fun invoke(scope: qd4, offset: ul3) {
        // A disabled node ignores presses.
        if (handler.I) {
            val source = handler.D
            if (source != null) {
                // coroutineScope returns only after every child it launched completes.
                coroutineScope(p(scope, offset, source, handler, null))
            }
        }
    }
}
