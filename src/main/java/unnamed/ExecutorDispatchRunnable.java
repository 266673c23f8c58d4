/*
 * A runnable that, when run, submits the stored task and callback to the owner's executor, wrapped
 * in a GuardedRunnable. Kind 0 uses GuardedRunnable mode 0 and kind 1 uses mode 2. Any other kind
 * uses mode 1, so the caller chooses the wrapper's behaviour at construction.
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {
    public final int kind;
    public final DispatchOwner owner;
    public final Runnable task;
    public final TypedHolder callback;

    public ExecutorDispatchRunnable(DispatchOwner dispatchOwner, Runnable runnable, TypedHolder typedHolder, int i) {
        this.kind = i;
        this.owner = dispatchOwner;
        this.task = runnable;
        this.callback = typedHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The task does not run on the calling thread. It only queues on owner.executor.
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, 0));
                return;
            case 1:
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, 2));
                return;
            default:
                this.owner.executor.execute(new GuardedRunnable(this.task, this.callback, 1));
                return;
        }
    }
}
