/*
 * Resumes MeetingRoomClient.sendAudioChunk after a suspension by re-entering it with this object
 * as its continuation.
 */
package unnamed;

public final class ResultWrappingContinuation extends ContinuationImpl2 {
    public Object result;
    public int stateFlags;
    public final MeetingRoomClient owner;

    public ResultWrappingContinuation(MeetingRoomClient meetingRoomClient, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.owner = meetingRoomClient;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of stateFlags before re-entry, while result keeps the resumed value.
        this.stateFlags |= Integer.MIN_VALUE;
        Object sendAudioChunk = this.owner.sendAudioChunk(null, 0, null, false, this);
        // The suspended marker is returned untouched; any other value is wrapped in a
        // ResultWrapper.
        return sendAudioChunk == CoroutineState.COROUTINE_SUSPENDED ? sendAudioChunk : new ResultWrapper(sendAudioChunk);
    }
}
