/*
 * Job built on a delegate continuation and a parent context; its exception hook returns false for
 * every exception.
 */
package unnamed;

public final class NonCancellableJob extends AbstractJob {
    @Override
    public final boolean handleException(Throwable exception) {
        return false;
    }

    public NonCancellableJob(Continuation2 delegate, CoroutineContext parentContext) {
        super(delegate, parentContext);
    }
}
