/*
 * invokeSuspend saves the resumed value in result, sets the sign bit of label, then re-enters
 * PlaybackUtils.findNextPlayable with null, 0 and this continuation.
 */
package unnamed;

public final class DelayedCallContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public PointerInputState state;
    public CoroutineScope2 scope;

    public DelayedCallContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlaybackUtils.findNextPlayable(null, 0L, this);
    }
}
