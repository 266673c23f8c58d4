package unnamed;

import kotlin.jvm.functions.Function0;

/** The wall clock in ms, as {@link CallTurnAudioStore} reads it. */
public final class ClockSource implements Function0<Long> {
    public static final ClockSource INSTANCE = new ClockSource();

    @Override
    public Long invoke() {
        return System.currentTimeMillis();
    }
}
