/*
 * Resumes a suspended call to client.sendPlainKind. Each resume stores the incoming result, sets
 * the sign bit of label and calls sendPlainKind again with this object as its continuation; a
 * suspend marker is passed through, and any other value comes back wrapped in a ResultWrapper.
 */
package unnamed;

public final class DelegatingSuspendContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final MeetingRoomClient client;

    public DelegatingSuspendContinuation(MeetingRoomClient client, ContinuationImpl2 completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object objSendPlainKind = this.client.sendPlainKind(null, this);
        if (objSendPlainKind == CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return objSendPlainKind;
        }
        return new ResultWrapper(objSendPlainKind);
    }
}
