/*
 * Reacts to lifecycle events to drive a coroutine task and two resume gates. On create it launches
 * a task with UNDISPATCHED start. On start it flushes continuations queued in a CallbackList and
 * resumes one pending resume held by the ResumeController. On stop it marks that controller dirty,
 * so the next start resumes it. On destroy it releases the controller.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class LifecycleEventHandler implements EventObserver {
    public final ApplicationScope $coroutineScope;
    public final CallbackHolder $dispatcher;
    public final ResumeController $mutex;
    public final DataHolder $this_CredentialProviderService;
    public final View $intent;

    public LifecycleEventHandler(ApplicationScope applicationScope, CallbackHolder callbackHolder, ResumeController resumeController, DataHolder dataHolder, View view) {
        this.$coroutineScope = applicationScope;
        this.$dispatcher = callbackHolder;
        this.$mutex = resumeController;
        this.$this_CredentialProviderService = dataHolder;
        this.$intent = view;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        PendingResume next = null;
        switch (event) {
            case ON_CREATE:
                {
                    // The task receives the data holder, the controller, the lifecycle owner, this
                    // observer and the view.
                    CollectionsUtils.launch$default(this.$coroutineScope, null, CoroutineStart.UNDISPATCHED, new StateMachineTask(this.$this_CredentialProviderService, this.$mutex, source, this, this.$intent, null, 10), 1);
                    return;
                }
            case ON_START:
                {
                    CallbackHolder callbackHolder = this.$dispatcher;
                    // A null dispatcher skips the flush, but the controller step below still runs.
                    if (callbackHolder != null) {
                        CallbackList callbackList = (CallbackList) callbackHolder.list;
                        synchronized (callbackList.lock) {
                            boolean active;
                            // This takes the same monitor that is already held, so it re-enters
                            // without blocking.
                            synchronized (callbackList.lock) {
                                active = callbackList.active;
                            }
                            // When the list is already active the block is skipped, so a second
                            // start does not resume the same list again.
                            if (!active) {
                                // swap the lists so callbacks queued while resuming land in the spare one
                                ArrayList arrayList = (ArrayList) callbackList.pending;
                                callbackList.pending = (ArrayList) callbackList.spare;
                                callbackList.spare = arrayList;
                                callbackList.active = true;
                                // Continuations resume while the lock is still held, and the list
                                // is cleared only after all of them have run.
                                int size = arrayList.size();
                                for (int i2 = 0; i2 < size; i2++) {
                                    ((Continuation2) arrayList.get(i2)).resumeWith(Unit.INSTANCE);
                                }
                                arrayList.clear();
                            }
                        }
                    }
                    ResumeController resumeController = this.$mutex;
                    synchronized (resumeController.lock) {
                        // In this class dirty is set only on stop. Checking and clearing it under
                        // the lock means one start takes the pending resume, and a start with no
                        // prior stop takes nothing.
                        if (resumeController.dirty) {
                            resumeController.dirty = false;
                            next = resumeController.takePendingResume();
                        }
                    }
                    // The resume runs after the lock is released, so the resumed code does not run
                    // under it.
                    if (next != null) {
                        ((PendingResumeImpl) next).resumeWith(Unit.INSTANCE);
                    }
                    break;
                }
            case ON_STOP:
                {
                    ResumeController resumeController2 = this.$mutex;
                    synchronized (resumeController2.lock) {
                        resumeController2.dirty = true;
                    }
                    return;
                }
            case ON_DESTROY:
                this.$mutex.release();
                return;
            // These events need no action.
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                break;
            default:
                CoroutineErrors.unreachable();
                return;
        }
    }
}
