/*
 * A thread factory with two modes chosen by the constructor. The no-argument form numbers threads
 * from a shared counter. The String form gives every thread the same fixed name and marks them
 * daemon.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final int kind;

    // Either a counter for numbered names or a fixed thread name.
    public final Serializable nameSource;

    public NamedThreadFactory2() {
        this.kind = 0;
        // The counter starts at 0, so the first thread is named arch_disk_io_0, the next
        // arch_disk_io_1, and so on.
        this.nameSource = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                // getAndIncrement makes the numbering unique across threads that call newThread at
                // the same time.
                thread.setName("arch_disk_io_" + AtomicInteger.class.cast(this.nameSource).getAndIncrement());
                return thread;
            default:
                runnable.getClass();
                Thread thread2 = new Thread(runnable);
                // Daemon threads do not keep the JVM alive, and all threads from this factory
                // share one name.
                thread2.setDaemon(true);
                thread2.setName(String.class.cast(this.nameSource));
                return thread2;
        }
    }

    public NamedThreadFactory2(String str) {
        this.kind = 1;
        this.nameSource = str;
    }
}
