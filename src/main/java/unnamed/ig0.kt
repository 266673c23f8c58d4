package unnamed

/**
 * Channel flow builder whose producer block has to end in awaitClose.
 */
public class ig0(
    @JvmField public val s: suspend (re4) -> Unit,
    context: xv0,
    capacity: Int,
    onBufferOverflow: qa0,
) : fi0(s, context, capacity, onBufferOverflow, 0) {

    override suspend fun e(scope: re4) {
        super.e(scope)
        // A block that returned without awaitClose leaves the channel open for sending.
        if ((scope as qe4).s.isClosedForSend) {
            return
        }
        // error throws IllegalStateException, failing the flow.
        error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    override fun f(context: xv0, capacity: Int, onBufferOverflow: qa0): ei0 {
        // Keeps the same producer block s and changes only context, capacity and overflow policy.
        return ig0(s, context, capacity, onBufferOverflow)
    }
}
