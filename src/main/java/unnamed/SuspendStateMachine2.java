/*
 * Continuation that resumes MessageCacheOwnerManager.clearCaches. invokeSuspend stores the resumed
 * value in result, sets the top bit of stateFlags, and calls clearCaches again with itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImpl2 {
    public final MessageCacheOwnerManager owner;
    public int stateFlags;
    public Object result;

    public SuspendStateMachine2(MessageCacheOwnerManager messageCacheOwnerManager, ContinuationImpl2 completion) {
        super(completion);
        this.owner = messageCacheOwnerManager;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object o) {
        this.result = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.clearCaches(this);
    }
}
