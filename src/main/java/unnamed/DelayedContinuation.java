/*
 * Suspension state for PlaybackUtils.seekTimeline. The fields keep its locals across suspension,
 * and invokeSuspend re-enters it with this continuation.
 */
package unnamed;

public final class DelayedContinuation extends ContinuationImpl {
    public CoroutineScope2 target;
    public PointerInputState source;
    public AnimationState context;
    public PointerEvent lock;
    public Function2 block;
    public float progress;
    public Object result;
    public int label;

    public DelayedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on label flags this as a resumption of seekTimeline rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return PlaybackUtils.seekTimeline(null, 0L, null, this);
    }
}
