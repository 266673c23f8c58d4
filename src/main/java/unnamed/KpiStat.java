/*
 * Holds one conversation's summary figures (source id, kind, start time, turn count, two average
 * scores and total audio seconds) with value equality, hashing and a string form.
 */
package unnamed;

import java.util.Objects;

public final class KpiStat {
    public final String sourceId;
    public final ConversationKind kind;
    public final long startedAtMillis;
    public final int turnCount;
    public final double avgPronScore;
    public final double avgAccuracyScore;
    public final double totalAudioSeconds;

    public KpiStat(String sourceId, ConversationKind kind, long startedAtMillis, int turnCount, double avgPronScore, double avgAccuracyScore, double totalAudioSeconds) {
        this.sourceId = sourceId;
        this.kind = kind;
        this.startedAtMillis = startedAtMillis;
        this.turnCount = turnCount;
        this.avgPronScore = avgPronScore;
        this.avgAccuracyScore = avgAccuracyScore;
        this.totalAudioSeconds = totalAudioSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KpiStat)) {
            return false;
        }
        KpiStat o = (KpiStat) other;
        // Doubles are compared with Double.compare rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0, which matches Double.hashCode below; equal stats therefore always
        // hash alike.
        return Objects.equals(sourceId, o.sourceId)
                && Objects.equals(kind, o.kind)
                && startedAtMillis == o.startedAtMillis
                && turnCount == o.turnCount
                && Double.compare(avgPronScore, o.avgPronScore) == 0
                && Double.compare(avgAccuracyScore, o.avgAccuracyScore) == 0
                && Double.compare(totalAudioSeconds, o.totalAudioSeconds) == 0;
    }

    @Override
    public int hashCode() {
        // Starts from the source id's hash (0 when null) and folds the other six fields in equals'
        // order, each step result * 31 plus the field's hash; Long.hashCode mixes the start time's
        // high and low halves.
        int result = Objects.hashCode(sourceId);
        result = result * 31 + Objects.hashCode(kind);
        result = result * 31 + Long.hashCode(startedAtMillis);
        result = result * 31 + Integer.hashCode(turnCount);
        result = result * 31 + Double.hashCode(avgPronScore);
        result = result * 31 + Double.hashCode(avgAccuracyScore);
        result = result * 31 + Double.hashCode(totalAudioSeconds);
        return result;
    }

    @Override
    public String toString() {
        return "KpiStat(sourceId=" + sourceId + ", kind=" + kind + ", startedAtMillis=" + startedAtMillis + ", turnCount=" + turnCount + ", avgPronScore=" + avgPronScore + ", avgAccuracyScore=" + avgAccuracyScore + ", totalAudioSeconds=" + totalAudioSeconds + ")";
    }
}
