/*
 * Creates threads with the platform default factory, wrapping each runnable in a RunnableWrapper
 * that gets this factory and the value 17, then names each thread with a prefix and a running
 * number.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    /**
     * Atomic, so concurrent newThread calls get distinct numbers, counting from 0.
     */
    public final AtomicLong threadNumber;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
        this.threadNumber = new AtomicLong();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = DEFAULT_FACTORY.newThread(new RunnableWrapper(this, 17, runnable));
        Locale locale = Locale.ROOT;
        // A prefix of "Audio" gives "Audio Thread #0", then "Audio Thread #1".
        thread.setName(this.namePrefix + " Thread #" + this.threadNumber.getAndIncrement());
        return thread;
    }
}
