package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Runs requests one at a time: each waits for the mutex, then publishes itself with its
// continuation in busyState until whoever observes that state resumes it.
class SerialRequestRunner {
    val mutex = Mutex2()
    val busyState = AgentLookup.stateOf(null)

    suspend fun execute(name: String, tag: String? = null, id: RequestSpec): Any? =
        execute(Request(name, tag, id))

    suspend fun execute(request: Request): Any? {
        // The lock is held until the published continuation resumes, so busyState holds at most
        // one PendingRequest.
        mutex.lock()
        return try {
            try {
                suspendCancellableCoroutine { continuation ->
                    busyState.setValue(PendingRequest(request, continuation))
                }
            } finally {
                // The state is cleared before unlocking, so the next request's state is never
                // overwritten by this null.
                busyState.setValue(null)
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
