/*
 * Resumption hook for SwitchingFlowCollector.emit. invokeSuspend stores the resumed result and
 * sets label's sign bit, keeping its lower bits. It then re-enters emit with a null value and
 * itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SwitchingFlowCollector this$0;

    public ContinuationWrapper2(SwitchingFlowCollector switchingFlowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
