package unnamed;

import kotlin.coroutines.Continuation;

public final class NonCancellableJob extends AbstractJob {
    @Override
    public final boolean handleException(Throwable exception) {
        return false;
    }

    public NonCancellableJob(Continuation delegate, CoroutineContext parentContext) {
        super(delegate, parentContext);
    }
}
