/*
 * A time-stamped segment that holds a mutable long. copyFrom takes only the value of another
 * TimedLong, and withTime returns a new segment at the given time with the same value.
 */
package unnamed;

public final class TimedLong extends TimedSegment {
    public long value;

    public TimedLong(long time, long value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(TimedSegment timedSegment) {
        // A null argument makes getClass throw, and a segment of another subclass fails the cast;
        // this segment's time is left unchanged.
        timedSegment.getClass();
        this.value = ((TimedLong) timedSegment).value;
    }

    @Override
    public final TimedSegment withTime(long time) {
        return new TimedLong(time, this.value);
    }
}
