/*
 * Suspend lambda with two behaviors, chosen by caseIndex, that keep a HoverSourceNode's hoverEnter
 * field in step with the interactions it emits. create copies the owner and case into a new
 * continuation, and invoke builds one and runs invokeSuspend at once. The emission itself runs in
 * a job launched on the owner's nodeScope, so this code only records the pending enter and starts
 * the send.
 */
package unnamed;

// Case 0 emits a hover-enter event once; the other case emits the matching exit and clears it.
public final class StateSyncContinuation extends SuspendLambda2 implements BinaryFunction {
    public final int caseIndex;
    public final HoverSourceNode owner;

    public StateSyncContinuation(HoverSourceNode owner, Resumable completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    /**
     * Returns a fresh instance on every call, with the same owner and case.
     */
    @Override
    public final Resumable create(Object value, Resumable completion) {
        switch (this.caseIndex) {
            case 0:
                return new StateSyncContinuation(this.owner, completion, 0);
            default:
                return new StateSyncContinuation(this.owner, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UnitValue unit = UnitValue.VALUE;
        TaskScope scope = (TaskScope) p1;
        Resumable completion = (Resumable) p2;
        switch (caseIndex) {
            case 0:
                ((StateSyncContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
            default:
                ((StateSyncContinuation) create(scope, completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (caseIndex) {
            case 0: {
                // The resumed result is checked before any state changes.
                ComposeWorkUtils.throwIfFailed($result);
                // Acts only when no enter is pending, so repeated enter calls produce a single
                // event.
                if (owner.hoverEnter == null) {
                    HoverEnter p = new HoverEnter();
                    InteractionChannel flow = owner.interactions;
                    if (flow != null) {
                        CollectionsUtils.launchJob(owner.nodeScope(), null, null, new SuspendStateMachine(flow, p, null, 0), 3);
                    }
                    // The enter is recorded even when interactions is null, so a later exit still
                    // clears it.
                    owner.hoverEnter = p;
                }
                return UnitValue.VALUE;
            }
            default: {
                ComposeWorkUtils.throwIfFailed($result);
                HoverEnter p = owner.hoverEnter;
                if (p != null) {
                    // The exit wraps the same enter object that was recorded.
                    HoverExit wrapper = new HoverExit(p);
                    InteractionChannel flow = owner.interactions;
                    if (flow != null) {
                        CollectionsUtils.launchJob(owner.nodeScope(), null, null, new SuspendStateMachine(flow, wrapper, null, 1), 3);
                    }
                    // Clearing the field makes a second exit call do nothing.
                    owner.hoverEnter = null;
                }
                return UnitValue.VALUE;
            }
        }
    }
}
