package unnamed;

public final class TimingStats {
    public long firstValue;

    public long lastValue;

    public long baseValue;

    public long stepValue;

    public int count;

    // Weights the new sample by 1/4 and the previous average by 3/4.
    public static long smooth(long sample, long average) {
        // A zero average means there is no history yet, so the sample passes through.
        if (average == 0L) {
            return sample;
        }
        // Divides before multiplying, so an average of 10 gives 6, not 7.5.
        long weighted = average / 4L * 3L;
        return sample / 4L + weighted;
    }
}
