/*
 * Scheduled future that forwards its delay and ordering to a future obtained from a factory.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends FutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    /**
     * The factory schedules a holder that wraps this object, and the future it returns becomes the
     * delegate.
     */
    public DelegatingScheduledFuture(FutureFactory futureFactory) {
        this.delegate = futureFactory.schedule(new TypedHolder(12, this));
    }

    @Override
    public final int compareTo(Object delayed) {
        return this.delegate.compareTo((Delayed) delayed);
    }

    @Override
    public final void cancelInternal() {
        Future future = this.delegate;
        Object obj = this.state;
        // Interruption is requested only when state is a CancelToken with cancelRequested set.
        future.cancel(obj instanceof CancelToken && ((CancelToken) obj).cancelRequested);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.delegate.getDelay(unit);
    }
}
