/*
 * Continuation for a FlowSource collect call whose fields carry collector, flow, time and failure
 * state between resumptions of that call.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl2 {
    public final FlowSource source;
    public FlowCollector2 pendingCollector;
    public FlowSource pendingFlow;
    public Object result;
    public int stateBits;
    public long savedTime;
    public Throwable failure;

    public FlowCollectContinuation(FlowSource flow, Continuation2 continuation) {
        super(continuation);
        this.source = flow;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of stateBits and leaves the lower bits intact, then re-enters collect
        // with a null collector and this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
