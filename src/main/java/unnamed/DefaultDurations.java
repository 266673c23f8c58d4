/*
 * Exposes DurationConstants.DEFAULT as a constant copied once during class initialization.
 */
package unnamed;

public abstract class DefaultDurations {
    public static final long DEFAULT_DURATION;

    static {
        int i = DurationConstants.MARKER;
        DEFAULT_DURATION = DurationConstants.DEFAULT;
    }
}
