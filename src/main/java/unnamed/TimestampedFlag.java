/*
 * Timed event holding a boolean flag and a long timestamp.
 */
package unnamed;

public final class TimestampedFlag extends TimedEvent {
    public final boolean active;
    public final long timestamp;

    public TimestampedFlag(long timestamp, boolean active) {
        this.timestamp = timestamp;
        this.active = active;
    }
}
