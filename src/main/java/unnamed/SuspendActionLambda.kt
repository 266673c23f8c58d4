/*
 * Runs one of three suspend actions chosen by classId. It either emits a fallback value to a flow
 * collector, writes through a DataWriter, or enters a ScopedResource's context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Shared suspend lambda body; [classId] selects which of the three actions runs.
 */
class SuspendActionLambda(
    private val classId: Int,
    private val dataWriter: DataWriter? = null,
) : suspend (Any?, Any?) -> Any? {

    /**
     * The DataWriter-only constructor fixes classId to 1, which is the only branch that uses the
     * writer.
     */
    constructor(dataWriter: DataWriter) : this(1, dataWriter)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (classId) {
            0 -> {
                (first as FlowCollector<Any?>).emit(FallbackValues.DEFAULT)
                Unit
            }
            1 -> {
                dataWriter!!.write()
                Unit
            }
            else -> {
                val scope = first as ScopedResource
                // A closed scope is refused with an IllegalStateException before its context is
                // entered. The second argument is not read in this branch.
                if (scope.closed.get()) {
                    error("This scope has already been closed.")
                }
                // Returns whatever the ConnectSocketContinuation block produces inside
                // scope.context, whereas the other two branches return Unit.
                withContext(scope.context, ConnectSocketContinuation(scope, null, 7))
            }
        }
    }
}
