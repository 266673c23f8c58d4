/*
 * toMicros ignores its three arguments and returns (leadSeconds + baseSeconds) × 1,000,000; for
 * example, 2 + 3 gives 5,000,000.
 */
package unnamed;

public interface TimeSpanSource extends TimeConverter {
    @Override
    default long toMicros(TimeValue value, TimeValue before, TimeValue after) {
        return (leadSeconds() + baseSeconds()) * 1_000_000L;
    }

    int leadSeconds();

    int baseSeconds();
}
