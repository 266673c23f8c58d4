/*
 * Holds the suspended state of a ki0.emit call. When resumed, invokeSuspend stores the result and
 * calls emit again on the same collector, passing this object as its continuation.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl2 {
    public int labelBits;
    public final ki0 collector;
    public Object savedValue;
    public Object result;
    public ki0 cachedCollector;

    public FlowEmitContinuation(ki0 collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering emit.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
