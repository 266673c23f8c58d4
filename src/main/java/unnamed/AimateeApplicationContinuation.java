/*
 * Resume frame for a suspended AimateeApplication call: invokeSuspend records the resumed value,
 * flags label and re-enters AimateeApplication.resumeSuspended with this same object.
 */
package unnamed;

import com.fennolor.aimatee.AimateeApplication;

public final class AimateeApplicationContinuation extends ContinuationImpl2 {
    public final AimateeApplication application;
    public int label;
    public Object result;

    public AimateeApplicationContinuation(AimateeApplication aimateeApplication, ContinuationImpl2 completion) {
        super(completion);
        this.application = aimateeApplication;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the low bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return AimateeApplication.resumeSuspended(this.application, this);
    }
}
