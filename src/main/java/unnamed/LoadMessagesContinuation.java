/*
 * Suspension state for ChatCacheStore.loadMessages; its fields carry that call's locals between
 * resumptions.
 */
package unnamed;

public final class LoadMessagesContinuation extends ContinuationImpl2 {
    public String name;
    public Mutex mutex;
    public int count;
    public Object result;
    public int label;
    public final ChatCacheStore owner;

    public LoadMessagesContinuation(ChatCacheStore chatCacheStore, ContinuationImpl2 completion) {
        super(completion);
        this.owner = chatCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this re-entry as a resumption. The argument is null
        // because the saved state lives in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessages(null, this);
    }
}
