package unnamed;

/**
 * Mutable holder for a pause flag, a pointer handler and a delay in milliseconds.
 */
public final class TimedFlag extends ListFactory {
    public boolean paused;

    public PointerEvent handler;

    public long delayMillis;
}
