/*
 * Holds the resume state of a suspended FlowTransformDispatcher.emit call: invokeSuspend saves the
 * result, sets the sign bit of label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends ContinuationImpl2 {
    public final FlowTransformDispatcher owner;
    public int label;
    public Object result;

    public EmitContinuation(FlowTransformDispatcher flowtransformdispatcher, Continuation2 continuation2) {
        super(continuation2);
        owner = flowtransformdispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
