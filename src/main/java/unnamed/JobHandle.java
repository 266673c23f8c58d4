/*
 * Contract for a cancellable job kept in a coroutine context. It can be started, joined, cancelled
 * and queried for its state, it exposes its children, and it accepts completion or cancellation
 * handlers that each return a dispose handle.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle extends ContextElement {
    boolean isCompleted();

    DisposeHandle invokeOnCompletion(Function1 handler);

    void cancel(CancellationException cause);

    ChildSequence getChildren();

    boolean isActive();

    boolean isCancelled();

    DisposeHandle invokeOn(boolean onCancelling, boolean invokeImmediately, Function1 handler);

    ChildLink attachChild(AttachableChild child);

    Object join(Continuation2 continuation);

    boolean start();

    CancellationException getCancellationException();
}
