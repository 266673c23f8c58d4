/*
 * Suspend continuation for RetryableAuthFlow.execute: its fields keep that call's values across
 * suspension points. On resumption it stores the result, sets the sign bit of label and re-enters
 * execute with itself and null arguments.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl2 {
    public RetryableAuthFlow owner;
    public String name;
    public Action1 onEvent;
    public CoroutineStatus session;
    public Object result;
    public int label;
    public final RetryableAuthFlow host;

    public SuspendContinuation5(RetryableAuthFlow host, ContinuationImpl2 completion) {
        super(completion); this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, null, this);
    }
}
