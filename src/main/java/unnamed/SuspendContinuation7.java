package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final SubscriptionBillingManager owner;

    public SuspendContinuation7(SubscriptionBillingManager subscriptionBillingManager, ContinuationImpl2 continuation) {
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
