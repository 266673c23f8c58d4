/*
 * Base for a request attached to a TaskQueue, whose QueueWorker keeps current, pending and active
 * requests and is refreshed whenever a request leaves or changes its active flag. Subclasses
 * supply the start, stop and task added or removed hooks.
 */
package unnamed;

public abstract class QueuedRequest {

    public PressState dispatcher;
    public TaskQueue queue;
    public boolean active;

    public QueuedRequest() {
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onItemAdded(Task task);

    public abstract void onItemRemoved(Task task);

    public final void remove() {
        TaskQueue queue1 = queue;
        // A detached request returns at once, so a second call to remove does nothing.
        if (queue1 == null) return;
        if (queue1.requests.remove(this)) {
            QueueWorker worker = queue1.worker;
            // If this was the worker's current request, its request, status and payload are reset;
            // when the status is -1, onStart runs first.
            if (equals(worker.currentRequest)) {
                if (worker.currentStatus == -1) {
                    onStart();
                }
                worker.currentRequest = null;
                worker.currentStatus = 0;
                worker.currentPayload = null;
            }
            worker.pendingRequests.remove(this);
            worker.activeRequests.remove(this);
            queue = null;
            worker.refresh();
        }
    }

    public final void setActive(boolean z) {
        // An unchanged flag returns early, so the worker is refreshed only on a real change while
        // attached.
        if (this.active == z) return;
        active = z;
        TaskQueue queue1 = queue;
        if (queue1 == null) return;
        QueueWorker worker = queue1.worker;
        if (worker != null) {
            worker.refresh();
        }
    }
}
