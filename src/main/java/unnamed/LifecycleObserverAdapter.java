/*
 * Routes lifecycle events to one of three targets, chosen by kind. Kind 0 pushes the event's
 * target state into a HostController and its children, and kind 1 toggles a ResumeFlag on start
 * and stop. Any other kind disposes a ComposeViewBase on destroy. target must have the type its
 * kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleObserverAdapter implements StateChangeObserver {
    public final int kind;
    public final Object target;

    public LifecycleObserverAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleHost, LifecycleEvent lifecycleEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                HostController controller = (HostController) obj;
                controller.timestamp = lifecycleEvent.getTargetState();
                // The target state is recorded in timestamp either way, but children are updated
                // only when graph is non-null.
                if (controller.graph != null) {
                    for (ChildEntry entry : (ArrayList<ChildEntry>) ListUtils.snapshot(controller.children)) {
                        // These getClass calls act as null checks, throwing NullPointerException
                        // for a null entry or state.
                        entry.getClass();
                        NodeState nodeState = entry.state;
                        nodeState.getClass();
                        // Each child's owner lastUpdate and its updatedAt receive the same target
                        // state before commit runs.
                        nodeState.owner.lastUpdate = lifecycleEvent.getTargetState();
                        nodeState.updatedAt = lifecycleEvent.getTargetState();
                        nodeState.commit();
                    }
                }
                return;
            }
            case 1: {
                ResumeFlag resumeFlag = (ResumeFlag) obj;
                // Other events leave started unchanged, so it keeps whatever the last start or
                // stop set.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    resumeFlag.started = true;
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    resumeFlag.started = false;
                }
                return;
            }
            default: {
                ComposeViewBase composeViewBase = (ComposeViewBase) obj;
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    // Only ON_DESTROY disposes the view; every other event is ignored.
                    composeViewBase.dispose();
                }
                return;
            }
        }
    }
}
