/*
 * Keeps the state of PracticeService.fetchPracticeCards2 across suspension and re-enters it on
 * each resume with this continuation.
 */
package unnamed;

import com.fennolor.aimatee.data.service.practice.PracticeServiceStub;

public final class PracticeContinuation extends ContinuationImpl2 {
    public final PracticeServiceStub stub;
    public Object result;
    public int resumeFlags;

    public PracticeContinuation(PracticeServiceStub stub, Continuation2 continuation) {
        super(continuation);
        this.stub = stub;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        Object result = PracticeService.fetchPracticeCards2(this.stub, 0, null, null, null, this);
        // The suspension marker passes through unwrapped, while a finished value is wrapped in
        // ResultWrapper so the caller can tell the two apart.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : new ResultWrapper(result);
    }
}
