/*
 * Resumes a suspended CallbackFlowProducer.process call. invokeSuspend stores the resumed value in
 * lastResult, sets the sign bit of stateBits, and re-enters process with this continuation as its
 * state.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl2 {
    public ResultHolder result;

    public final CallbackFlowProducer owner;

    public Object lastResult;

    public int stateBits;

    public RetryContinuation(CallbackFlowProducer owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = owner.process(null, this);
        return result;
    }
}
