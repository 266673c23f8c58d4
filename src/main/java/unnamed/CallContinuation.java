/*
 * Resumes a suspended call by storing the resumed result, setting the sign bit of label and
 * re-entering SuspendCalls.execute with itself.
 */
package unnamed;

public final class CallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public CallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.execute(null, null, this);
    }
}
