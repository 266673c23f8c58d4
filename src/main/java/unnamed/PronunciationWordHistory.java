/*
 * An immutable record of one word's pronunciation history: how often it was tried, its average and
 * last accuracy, when it was last seen and how often it was mispronounced. Equality and hashing
 * cover all six fields, so two histories match only when every value does.
 */
package unnamed;

import java.util.Objects;

public final class PronunciationWordHistory {
    public final String word;
    public final int attempts;
    public final double averageAccuracy;
    /**
     * lastScore is a boxed Double that may be null, while averageAccuracy is a primitive that
     * always has a value; equals compares the first with Objects.equals and the second with
     * Double.compare.
     */
    public final Double lastScore;
    public final long lastSeenAt;
    public final int mispronouncedCount;

    public PronunciationWordHistory(String word, int attempts, double averageAccuracy, Double lastScore, long lastSeenAt, int mispronouncedCount) {
        this.word = word;
        this.attempts = attempts;
        this.averageAccuracy = averageAccuracy;
        this.lastScore = lastScore;
        this.lastSeenAt = lastSeenAt;
        this.mispronouncedCount = mispronouncedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PronunciationWordHistory)) {
            return false;
        }
        PronunciationWordHistory o = (PronunciationWordHistory) other;
        return Objects.equals(word, o.word)
                && attempts == o.attempts
                && Double.compare(averageAccuracy, o.averageAccuracy) == 0
                && Objects.equals(lastScore, o.lastScore)
                && lastSeenAt == o.lastSeenAt
                && mispronouncedCount == o.mispronouncedCount;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(word);
        result = result * 31 + Integer.hashCode(attempts);
        result = result * 31 + Double.hashCode(averageAccuracy);
        result = result * 31 + Objects.hashCode(lastScore);
        result = result * 31 + Long.hashCode(lastSeenAt);
        result = result * 31 + Integer.hashCode(mispronouncedCount);
        return result;
    }

    @Override
    public String toString() {
        return "PronunciationWordHistory(word=" + word + ", attempts=" + attempts + ", averageAccuracy=" + averageAccuracy + ", lastScore=" + lastScore + ", lastSeenAt=" + lastSeenAt + ", mispronouncedCount=" + mispronouncedCount + ")";
    }
}
