/*
 * Runnable that hands its task to the given dispatcher; after one dispatch that returns normally,
 * further runs do nothing.
 */
package unnamed;

public final class OnceRunnable implements Runnable {
    public boolean done;

    public final EventDispatcher singleThread;

    public final DispatchTask task;

    public OnceRunnable(EventDispatcher singleThread, DispatchTask task) {
        singleThread.getClass();
        task.getClass();
        this.singleThread = singleThread;
        this.task = task;
    }

    @Override
    public final void run() {
        // done is set only after dispatch returns, so if dispatch throws, a later run tries again.
        if (this.done) {
            return;
        }
        this.singleThread.dispatch(this.task);
        this.done = true;
    }
}
