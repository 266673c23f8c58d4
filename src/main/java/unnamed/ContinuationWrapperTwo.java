/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and re-enters the
 * session's execute.
 */
package unnamed;

public final class ContinuationWrapperTwo extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ShadowingSession session;

    public ContinuationWrapperTwo(ShadowingSession shadowingSession, ContinuationImpl2 continuationImpl) {
        super(continuationImpl);
        this.session = shadowingSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike ContinuationWrapper3, the outcome is returned without wrapping.
        return this.session.execute(this);
    }
}
