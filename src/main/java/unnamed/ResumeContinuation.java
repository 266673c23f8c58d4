/*
 * Continuation object that RetryableAuthFlow.execute receives, keeping saved values and the resume
 * point across suspension.
 */
package unnamed;

import java.io.Serializable;

public final class ResumeContinuation extends ContinuationBase {
    public Object L$0;

    public Serializable L$1;

    public int I$0;

    public Object result;

    public int label;

    public final RetryableAuthFlow this$0;

    public ResumeContinuation(RetryableAuthFlow retryableAuthFlow, ContinuationBase completion) {
        super(completion);
        this.this$0 = retryableAuthFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets label's sign bit as the resume marker, then re-enters execute
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, this);
    }
}
