package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscriptionBillingManager owner;

    public SuspendContinuation7(SubscriptionBillingManager subscriptionBillingManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionBillingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.obfuscatedAccountId(this);
    }
}
