package unnamed;

public final class StateMachineContinuation extends ContinuationImpl2 {
    public FlowCollector2 collector;
    public JobHandle controller;
    public int label;
    public final StateHolder owner;
    public Object result;
    public StateTarget target;
    public StateHolder stateHolder;

    public StateMachineContinuation(final StateHolder owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result, flags the resume in label, and re-enters continueWith with this same
     * continuation. It returns whatever continueWith returns to its caller.
     */
    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The sign bit marks this call as a resumption. The lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return StateHolder.continueWith(owner, null, this);
    }
}
