/*
 * Continuation for a suspended emit: on resume it stores the result, sets the sign bit of label,
 * and re-enters the collector's emit with a null value and itself.
 */
package unnamed;

public final class NonNullEmitContinuation extends yu0 {
    public Object result;
    public int label;
    public final FlowTransformDispatcher collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public NonNullEmitContinuation(FlowTransformDispatcher collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }
}
