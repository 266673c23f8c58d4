/*
 * Holds the saved locals of a suspended RetryableAuthFlow.runAuth call so the call can be resumed.
 * invokeSuspend stores the incoming result and sets the top bit of label. It then calls runAuth
 * again with false and this frame.
 */
package unnamed;

public final class AuthFlowContinuation extends ResumableFrame {
    public RetryableAuthFlow savedFlow;
    public StepState savedStep;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final RetryableAuthFlow flow;

    public AuthFlowContinuation(RetryableAuthFlow retryableAuthFlow, ResumableFrame completion) {
        super(completion);
        this.flow = retryableAuthFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.runAuth(false, this);
    }
}
