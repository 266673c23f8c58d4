/*
 * Holds integer bit flags in an atomic store that can be tested and set without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagHolder implements FlagOwner {
    public final FlagStore flags = new FlagStore(0);

    public final boolean hasFlag(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        AtomicInteger atomicInteger;
        int current;
        do {
            atomicInteger = this.flags;
            current = atomicInteger.get();
            // Returns as soon as any bit of flag is already set, so addFlag(0b11) over 0b01 adds
            // nothing. Otherwise the compareAndSet retries until it wins against concurrent
            // writers.
            if ((current & flag) != 0) {
                return;
            }
        } while (!atomicInteger.compareAndSet(current, current | flag));
    }
}
