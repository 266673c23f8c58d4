/*
 * Builds threads through the platform default ThreadFactory in one of two modes chosen by
 * constructor. The String mode wraps each Runnable in WrappedRunnable and gives every thread the
 * same name; the counter mode leaves the Runnable as is and numbers thread names from one shared
 * AtomicInteger.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final int kind;
    public final ThreadFactory delegate;
    /**
     * Holds a String when kind is 0 and an AtomicInteger when kind is 1; newThread casts it
     * according to kind.
     */
    public final Serializable nameOrCounter;

    public PlayBillingThreadFactory(String str) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = str;
    }

    public PlayBillingThreadFactory(ThreadFactoryConfig threadFactoryConfig) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ThreadFactory threadFactory = this.delegate;
                Thread newThread = threadFactory.newThread(new WrappedRunnable(runnable, 2));
                newThread.setName((String) this.nameOrCounter);
                return newThread;
            default:
                AtomicInteger atomicInteger = (AtomicInteger) this.nameOrCounter;
                Thread newThread2 = this.delegate.newThread(runnable);
                // getAndIncrement keeps numbers unique across concurrent callers: the first thread
                // is PlayBillingLibrary-1, the next PlayBillingLibrary-2.
                newThread2.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread2;
        }
    }
}
