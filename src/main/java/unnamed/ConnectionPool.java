/*
 * Two unrelated layouts share one class. The TaskRunner constructor fills the fields as a
 * connection pool, while the SerialDescriptor constructor reuses keepAliveNanos as a 64-bit mark
 * word and connections as a long[] of further mark words. pruneLeakedConnections works only with
 * pool state: it drops allocation references whose referent is gone and logs each one as a leak.
 * When none remain, it backdates the connection's idle time by the full keep-alive.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Depending on the constructor, holds either connection-pool state (keep-alive time, task
 * queue, cleanup task and connections) or the seen-element marks of a serial descriptor.
 */
public final class ConnectionPool {
    public static final long[] EMPTY_LONGS = new long[0];

    /**
     * In pool mode this is the keep-alive in nanoseconds; in descriptor mode it is the mark word
     * for elements 0 to 63, with unused high bits set in advance.
     */
    public long keepAliveNanos;
    public final Object taskQueue;
    public final Object cleanupTask;
    /**
     * A ConcurrentLinkedQueue in pool mode and a long[] of extra mark words in descriptor mode,
     * which is why the field is typed as Serializable.
     */
    public final Serializable connections;

    public ConnectionPool(TaskRunner taskRunner){
        taskRunner.getClass();
        TimeUnit.MINUTES.getClass();
        // Five minutes in nanoseconds.
        keepAliveNanos = 300000000000L;
        this.taskQueue = taskRunner.newQueue();

        String threadName = HashUtils2.appendToString(new StringBuilder(), Defaults.threadNamePrefix, " ConnectionPool connection closer");

        this.cleanupTask = new CleanupRunnable(this, threadName);
        this.connections = new ConcurrentLinkedQueue<>();

    }

    /**
     * Bits past the descriptor's element count are set in advance, so only real elements
     * remain to be marked.
     */
    public ConnectionPool(SerialDescriptor descriptor, DispatcherProvider parent){
        descriptor.getClass();
        this.taskQueue = descriptor;
        this.cleanupTask = parent;
        int elementsCount = descriptor.f();

        if (elementsCount <= 64) {
            // With 3 elements, -1L << 3 sets every bit except 0 to 2. Exactly 64 needs the literal
            // 0 because a Java long shift uses only the low six bits, so -1L << 64 would stay -1.
            long j3 = (elementsCount == 64) ? 0L : -1L << elementsCount;
            this.keepAliveNanos = j3;
            this.connections = ConnectionPool.EMPTY_LONGS;
            return;
        }

        this.keepAliveNanos = 0L;
        // Elements past the first 64 need (count - 1) / 64 more words: 65 to 128 elements need
        // one, and 129 needs two.
        int highMarksCount = elementsCount - 1 >>> 6;
        long[] i3 = new long[highMarksCount];

        if ((elementsCount & 63) != 0) {
            // The shift uses count mod 64, so for 70 elements bits 6 and up of the last word are
            // set and only the marks for elements 64 to 69 stay clear.
            long bitMask = -1L << elementsCount;
            i3[highMarksCount - 1] = bitMask;
        }

        this.connections = i3;
    }

    /**
     * Returns how many live allocation references remain on the connection, and returns 0 as soon
     * as removing cleared ones empties the list.
     */
    public int pruneLeakedConnections(RealConnection connection, long now){
        TimeZone timeZone = Defaults.timeZone;
        ArrayList connectionReferences = connection.allocations;

        int i2 = 0;
        while (i2 < connectionReferences.size()) {
            Reference reference = (Reference) connectionReferences.get(i2);
            // A live referent leaves the entry in place and moves on; a null referent is treated
            // as a leak.
            if (reference.get() != null) {
                i2++;
                continue;
            }

            AllocationReference allocationReference = (AllocationReference) reference;

            String success = "A connection to " + connection.route.address.url
                + " was leaked. Did you forget to close a response body?";

            Platform platformInstance = Platform.instance;
            Platform.instance.log(success, allocationReference.callStackTrace);

            // The index is not advanced after a removal, because the next entry slides into the
            // same slot.
            connectionReferences.remove(i2);
            if (connectionReferences.isEmpty()) {
                // Backdating idleAtNanos by keepAliveNanos makes the connection look idle for the
                // whole keep-alive window.
                connection.idleAtNanos = now - this.keepAliveNanos;
                return 0;
            }
        }
        return connectionReferences.size();
    }
}
