/*
 * Holds a deck session's progress as seven public final fields: deck date, session id, attempt
 * number, done and total counts, and two flags. equals, hashCode and toString are written out over
 * all of them.
 */
package unnamed;

import java.util.Objects;

public final class DeckProgress {
    public final String deckDate;
    public final String sessionId;
    /**
     * Boxed, so an absent attempt is null, as the no-arg constructor sets it.
     */
    public final Integer attemptNo;
    public final int done;
    public final int total;
    public final boolean complete;
    public final boolean bonusAwarded;

    /** No progress yet: what a response without a deck stands for. */
    public DeckProgress() {
        // Null date, session and attempt, zero done and total, and both flags false.
        this(null, null, null, 0, 0, false, false);
    }

    /**
     * Nothing ties done to total or complete to done reaching total; values are kept as given.
     */
    public DeckProgress(String deckDate, String sessionId, Integer attemptNo, int done, int total, boolean complete, boolean bonusAwarded) {
        this.deckDate = deckDate;
        this.sessionId = sessionId;
        this.attemptNo = attemptNo;
        this.done = done;
        this.total = total;
        this.complete = complete;
        this.bonusAwarded = bonusAwarded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeckProgress)) {
            return false;
        }
        DeckProgress o = (DeckProgress) other;
        // Equal only when all seven fields match, with the nullable ones compared through
        // Objects.equals.
        return Objects.equals(deckDate, o.deckDate)
                && Objects.equals(sessionId, o.sessionId)
                && Objects.equals(attemptNo, o.attemptNo)
                && done == o.done
                && total == o.total
                && complete == o.complete
                && bonusAwarded == o.bonusAwarded;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals' order with a factor of 31; a null field adds 0.
        int result = Objects.hashCode(deckDate);
        result = result * 31 + Objects.hashCode(sessionId);
        result = result * 31 + Objects.hashCode(attemptNo);
        result = result * 31 + Integer.hashCode(done);
        result = result * 31 + Integer.hashCode(total);
        result = result * 31 + Boolean.hashCode(complete);
        result = result * 31 + Boolean.hashCode(bonusAwarded);
        return result;
    }

    @Override
    public String toString() {
        return "DeckProgress(deckDate=" + deckDate + ", sessionId=" + sessionId + ", attemptNo=" + attemptNo + ", done=" + done + ", total=" + total + ", complete=" + complete + ", bonusAwarded=" + bonusAwarded + ")";
    }
}
