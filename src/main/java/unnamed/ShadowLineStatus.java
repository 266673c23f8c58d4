/*
 * Immutable record of one shadowed line's progress: its key, turn and message ids, best score,
 * attempt counts, and last attempt time kept as a string. Equality, hashing and toString all use
 * the same seven fields, so statuses with equal fields are interchangeable as map keys or set
 * members.
 */
package unnamed;

import java.util.Objects;

public final class ShadowLineStatus {
    public final String lineKey;
    public final String turnId;
    public final String messageId;
    public final int bestScore;
    public final int attempts;
    public final int attemptsRemaining;
    public final String lastAttemptAt;

    public ShadowLineStatus(String lineKey, String turnId, String messageId, int bestScore, int attempts, int attemptsRemaining, String lastAttemptAt) {
        this.lineKey = lineKey;
        this.turnId = turnId;
        this.messageId = messageId;
        this.bestScore = bestScore;
        this.attempts = attempts;
        this.attemptsRemaining = attemptsRemaining;
        this.lastAttemptAt = lastAttemptAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // This check also rejects null, and because the class is final no subclass can make
        // equality one-sided.
        if (!(other instanceof ShadowLineStatus)) {
            return false;
        }
        ShadowLineStatus o = (ShadowLineStatus) other;
        return Objects.equals(lineKey, o.lineKey)
                && Objects.equals(turnId, o.turnId)
                && Objects.equals(messageId, o.messageId)
                && bestScore == o.bestScore
                && attempts == o.attempts
                && attemptsRemaining == o.attemptsRemaining
                && Objects.equals(lastAttemptAt, o.lastAttemptAt);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, with multiplier 31 and null counting as
        // 0. A status with every string null and every count 0 hashes to 0; with only bestScore 1
        // the running value goes 1, 31, 961, then 29791.
        int result = Objects.hashCode(lineKey);
        result = result * 31 + Objects.hashCode(turnId);
        result = result * 31 + Objects.hashCode(messageId);
        result = result * 31 + Integer.hashCode(bestScore);
        result = result * 31 + Integer.hashCode(attempts);
        result = result * 31 + Integer.hashCode(attemptsRemaining);
        result = result * 31 + Objects.hashCode(lastAttemptAt);
        return result;
    }

    @Override
    public String toString() {
        return "ShadowLineStatus(lineKey=" + lineKey + ", turnId=" + turnId + ", messageId=" + messageId + ", bestScore=" + bestScore + ", attempts=" + attempts + ", attemptsRemaining=" + attemptsRemaining + ", lastAttemptAt=" + lastAttemptAt + ")";
    }
}
