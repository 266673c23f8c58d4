/*
 * Resumes SuspendStateRunner.run: it stores the incoming result, sets label's sign bit, and calls
 * run again with itself, returning run's result.
 */
package unnamed;

public final class SuspendStateContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;

    public SuspendStateContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendStateRunner.run(null, null, this);
    }
}
