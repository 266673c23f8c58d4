/*
 * Immutable value holder for a learner's practice totals: XP, the current and best streak in days,
 * decks completed, and the last completion date kept as a string. Equality, hashing and the text
 * form all cover the same five fields in the same order. Two instances with equal fields are
 * therefore interchangeable as map keys or when state is compared for change.
 */
package unnamed;

import java.util.Objects;

public final class PracticeStats {
    public final int xpTotal;
    public final int streakDays;
    public final int bestStreak;
    public final int decksCompleted;
    /**
     * Compared with Objects.equals and hashed with Objects.hashCode, so a null date is allowed and
     * two null dates count as equal.
     */
    public final String lastCompleteDate;

    public PracticeStats(int xpTotal, int streakDays, int bestStreak, int decksCompleted, String lastCompleteDate) {
        this.xpTotal = xpTotal;
        this.streakDays = streakDays;
        this.bestStreak = bestStreak;
        this.decksCompleted = decksCompleted;
        this.lastCompleteDate = lastCompleteDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeStats)) {
            return false;
        }
        PracticeStats o = (PracticeStats) other;
        return xpTotal == o.xpTotal
                && streakDays == o.streakDays
                && bestStreak == o.bestStreak
                && decksCompleted == o.decksCompleted
                && Objects.equals(lastCompleteDate, o.lastCompleteDate);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order; e.g. all four ints at 0 and a null date give 0 at
        // every step, so the hash is 0.
        int result = Integer.hashCode(xpTotal);
        result = result * 31 + Integer.hashCode(streakDays);
        result = result * 31 + Integer.hashCode(bestStreak);
        result = result * 31 + Integer.hashCode(decksCompleted);
        result = result * 31 + Objects.hashCode(lastCompleteDate);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeStats(xpTotal=" + xpTotal + ", streakDays=" + streakDays + ", bestStreak=" + bestStreak + ", decksCompleted=" + decksCompleted + ", lastCompleteDate=" + lastCompleteDate + ")";
    }
}
