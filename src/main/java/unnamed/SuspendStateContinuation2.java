/*
 * Resumes ShadowingSession.execute: invokeSuspend stores the incoming result and sets the sign bit
 * of label, then passes itself back to execute.
 */
package unnamed;

public final class SuspendStateContinuation2 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ShadowingSession stateMachine;

    public SuspendStateContinuation2(ShadowingSession stateMachine, ContinuationImpl2 completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.execute(this);
    }
}
