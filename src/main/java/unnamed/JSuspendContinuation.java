/*
 * Carries the state of ChatCacheStore.upsertMessages across its suspension points. The public
 * fields hold that method's working values between steps, and invokeSuspend stores the resumed
 * result and re-enters the method with this object.
 */
package unnamed;

import java.util.List;

public final class JSuspendContinuation extends ContinuationImpl2 {
    public String cacheKey;
    public List messages;
    public StoreLock lock;
    public int position;
    public int total;
    public Object result;
    public int label;
    public final ChatCacheStore owner;

    public JSuspendContinuation(ChatCacheStore chatCacheStore, ContinuationImpl2 completion) {
        super(completion);
        this.owner = chatCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering. upsertMessages is called with null
        // arguments, so its values come from this object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.upsertMessages(null, null, this);
    }
}
