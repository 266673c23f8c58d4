/*
 * Keeps the paused state of a SwitchingFlowCollector emit call. On resume it stores the delivered
 * value, sets the sign bit of label to mark the resume, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl2 {
    public final SwitchingFlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation3(SwitchingFlowCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the continuation as resumed before re-entering emit
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
