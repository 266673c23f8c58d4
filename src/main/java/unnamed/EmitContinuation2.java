/*
 * Continuation for a suspended emit call: on resume it stores the result, sets the sign bit of
 * label and calls emitter.emit(null, this) again, returning whatever that call returns.
 */
package unnamed;

/**
 * Pokračovanie pre suspendované volanie emit().
 */
public final class EmitContinuation2 extends ContinuationImpl2 {

    public Object result;
    public int label;

    public final FlowTransformDispatcher emitter;

    public EmitContinuation2(FlowTransformDispatcher fastMaybe, Continuation2 continuation) {
        super(continuation);
        this.emitter = fastMaybe;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
