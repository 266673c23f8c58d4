/*
 * Job handler that reports failures to its job through onChildFailed, says it is supervised, and
 * on handleFailure passes the job to the continuation's e method.
 */
package unnamed;

public final class ExceptionHandlingJob extends CoroutineJobBase implements JobHandler {
    public final kc2 continuation;

    public ExceptionHandlingJob(kc2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean tryHandle(Throwable exception) {
        return this.job().onChildFailed(exception);
    }


    @Override
    public final boolean isSupervised() {
        return true;
    }

    @Override
    public final void handleFailure(Throwable exception) {
        this.continuation.e(this.job());
    }
}
