package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapperTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShadowingSession session;

    public ContinuationWrapperTwo(ShadowingSession shadowingSession, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.session = shadowingSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever execute returns, suspended marker or not, is passed back without wrapping.
        return this.session.execute(this);
    }
}
