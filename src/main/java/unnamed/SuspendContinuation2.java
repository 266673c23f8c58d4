/*
 * Resumes UpdateRunner.updateData after a suspension by calling it again with this object as its
 * continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl2 {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public DataHolder savedSpec;
    public DataWriter savedState;
    public Object result;
    public int stateFlags;
    public final UpdateRunner owner;

    public SuspendContinuation2(UpdateRunner updateRunner, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = updateRunner;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resumed value and sets the sign bit of stateFlags. Unlike the audio
        // continuation, updateData's return value is passed through without wrapping.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.updateData(null, this);
    }
}
