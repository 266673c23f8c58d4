/*
 * Holds one practice deck's summary as nine public final fields, all set once in the constructor:
 * its date, its card total and done count, its average score (null allowed), its xp, a completion
 * flag, its card results, an attempt count and the attempts. Equality, hashing and the text form
 * each cover all nine fields in declaration order. So two summaries built from equal values
 * compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

public final class PracticeDeckSummary {
    public final String deckDate;
    public final int total;
    public final int done;
    /**
     * Boxed, so it may be null; equals and hashCode below treat two nulls as equal and hash null
     * as 0.
     */
    public final Integer avgScore;
    public final int xp;
    public final boolean complete;
    public final ImmutableList cardResults;
    public final int attemptCount;
    public final ImmutableList attempts;

    public PracticeDeckSummary(String deckDate, int total, int done, Integer avgScore, int xp, boolean complete, ImmutableList cardResults, int attemptCount, ImmutableList attempts) {
        this.deckDate = deckDate;
        this.total = total;
        this.done = done;
        this.avgScore = avgScore;
        this.xp = xp;
        this.complete = complete;
        this.cardResults = cardResults;
        this.attemptCount = attemptCount;
        this.attempts = attempts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check admits only PracticeDeckSummary itself, which keeps
        // equals symmetric.
        if (!(other instanceof PracticeDeckSummary)) {
            return false;
        }
        PracticeDeckSummary o = (PracticeDeckSummary) other;
        return Objects.equals(deckDate, o.deckDate)
                && total == o.total
                && done == o.done
                && Objects.equals(avgScore, o.avgScore)
                && xp == o.xp
                && complete == o.complete
                && Objects.equals(cardResults, o.cardResults)
                && attemptCount == o.attemptCount
                && Objects.equals(attempts, o.attempts);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result * 31 + hash, letting int overflow wrap.
        // For example, with deckDate null and total 3, the second step gives 0 * 31 + 3 = 3.
        int result = Objects.hashCode(deckDate);
        result = result * 31 + Integer.hashCode(total);
        result = result * 31 + Integer.hashCode(done);
        result = result * 31 + Objects.hashCode(avgScore);
        result = result * 31 + Integer.hashCode(xp);
        result = result * 31 + Boolean.hashCode(complete);
        result = result * 31 + Objects.hashCode(cardResults);
        result = result * 31 + Integer.hashCode(attemptCount);
        result = result * 31 + Objects.hashCode(attempts);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeDeckSummary(deckDate=" + deckDate + ", total=" + total + ", done=" + done + ", avgScore=" + avgScore + ", xp=" + xp + ", complete=" + complete + ", cardResults=" + cardResults + ", attemptCount=" + attemptCount + ", attempts=" + attempts + ")";
    }
}
