/*
 * Continuation base whose getContext always returns EmptyCoroutineContext; construction fails
 * through failState when a non-null parent has any other context, and a null parent passes
 * unchecked.
 */
package unnamed;

public abstract class RestrictedSuspendContinuation extends Continuation {
    @Override
    public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }

    public RestrictedSuspendContinuation(Continuation2 continuation) {
        super(continuation);
        if (continuation != null) {
            if (continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
                Preconditions.failState("Coroutines with restricted suspension must have EmptyCoroutineContext");
                throw null;
            }
        }
    }
}
