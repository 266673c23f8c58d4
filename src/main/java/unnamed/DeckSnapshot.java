/*
 * Holds one practice deck as 25 public final fields, set once by the constructor, with value
 * equality. equals, hashCode and toString each cover the same fields in the same order. DeckStore
 * keeps a cached snapshot only when its deckDate matches the requested day and its cards are not
 * empty, and DeckRepository's replay returns one. The boxed fields (avgScore, attemptNo,
 * moreAdded, dailyLimitResetsAt) may hold null where a primitive could not.
 */
package unnamed;

import java.util.Objects;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Today's practice deck, mapped from PracticeDeckDto.
 */
public final class DeckSnapshot {
    /**
     * DeckStore compares this string exactly against the date it was asked for, so a differently
     * formatted date counts as another day.
     */
    public final String deckDate;
    public final int total;
    public final int done;
    public final Integer avgScore;
    public final int xp;
    public final int cap;
    public final int used;
    public final boolean complete;
    /**
     * The element type is not checked here; DeckStore treats an empty list as no usable cached
     * deck.
     */
    public final ImmutableList cards;
    public final ImmutableList cardResults;
    public final PracticeStats stats;
    public final String reason;
    public final String sessionId;
    public final Integer attemptNo;
    public final int attemptCount;
    public final PracticeAttemptRef latestAttempt;
    public final ImmutableList sessions;
    public final ImmutableList cardAttempts;
    public final boolean generating;
    public final int pendingCards;
    public final boolean unlimited;
    public final int extraDue;
    public final Integer moreAdded;
    public final boolean dailyLimitReached;
    public final Long dailyLimitResetsAt;

    /**
     * Arguments are positional, in field order, and many neighbours share a type (total, done, xp,
     * cap and used are all int), so swapped arguments still compile. Nothing is validated, and the
     * lists are stored as the references passed in.
     */
    public DeckSnapshot(String deckDate, int total, int done, Integer avgScore, int xp, int cap, int used, boolean complete, ImmutableList cards, ImmutableList cardResults, PracticeStats stats, String reason, String sessionId, Integer attemptNo, int attemptCount, PracticeAttemptRef latestAttempt, ImmutableList sessions, ImmutableList cardAttempts, boolean generating, int pendingCards, boolean unlimited, int extraDue, Integer moreAdded, boolean dailyLimitReached, Long dailyLimitResetsAt) {
        this.deckDate = deckDate;
        this.total = total;
        this.done = done;
        this.avgScore = avgScore;
        this.xp = xp;
        this.cap = cap;
        this.used = used;
        this.complete = complete;
        this.cards = cards;
        this.cardResults = cardResults;
        this.stats = stats;
        this.reason = reason;
        this.sessionId = sessionId;
        this.attemptNo = attemptNo;
        this.attemptCount = attemptCount;
        this.latestAttempt = latestAttempt;
        this.sessions = sessions;
        this.cardAttempts = cardAttempts;
        this.generating = generating;
        this.pendingCards = pendingCards;
        this.unlimited = unlimited;
        this.extraDue = extraDue;
        this.moreAdded = moreAdded;
        this.dailyLimitReached = dailyLimitReached;
        this.dailyLimitResetsAt = dailyLimitResetsAt;
    }

    @Override
    public boolean equals(Object other) {
        // An identity match returns true before any field is compared.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make equality one-sided.
        if (!(other instanceof DeckSnapshot)) {
            return false;
        }
        DeckSnapshot o = (DeckSnapshot) other;
        // Objects.equals treats two nulls as equal and uses each field's own equals otherwise;
        // primitives are compared with ==.
        return Objects.equals(deckDate, o.deckDate)
                && total == o.total
                && done == o.done
                && Objects.equals(avgScore, o.avgScore)
                && xp == o.xp
                && cap == o.cap
                && used == o.used
                && complete == o.complete
                && Objects.equals(cards, o.cards)
                && Objects.equals(cardResults, o.cardResults)
                && Objects.equals(stats, o.stats)
                && Objects.equals(reason, o.reason)
                && Objects.equals(sessionId, o.sessionId)
                && Objects.equals(attemptNo, o.attemptNo)
                && attemptCount == o.attemptCount
                && Objects.equals(latestAttempt, o.latestAttempt)
                && Objects.equals(sessions, o.sessions)
                && Objects.equals(cardAttempts, o.cardAttempts)
                && generating == o.generating
                && pendingCards == o.pendingCards
                && unlimited == o.unlimited
                && extraDue == o.extraDue
                && Objects.equals(moreAdded, o.moreAdded)
                && dailyLimitReached == o.dailyLimitReached
                && Objects.equals(dailyLimitResetsAt, o.dailyLimitResetsAt);
    }

    @Override
    public int hashCode() {
        // Starts from deckDate's hash (0 when null); each later field multiplies the running value
        // by 31 and adds its own hash. For example, with deckDate null, total 2 and done 1, the
        // steps are 0*31+2 = 2, then 2*31+1 = 63. Overflow simply wraps.
        int result = Objects.hashCode(deckDate);
        result = result * 31 + Integer.hashCode(total);
        result = result * 31 + Integer.hashCode(done);
        result = result * 31 + Objects.hashCode(avgScore);
        result = result * 31 + Integer.hashCode(xp);
        result = result * 31 + Integer.hashCode(cap);
        result = result * 31 + Integer.hashCode(used);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag states hash
        // differently.
        result = result * 31 + Boolean.hashCode(complete);
        result = result * 31 + Objects.hashCode(cards);
        result = result * 31 + Objects.hashCode(cardResults);
        result = result * 31 + Objects.hashCode(stats);
        result = result * 31 + Objects.hashCode(reason);
        result = result * 31 + Objects.hashCode(sessionId);
        result = result * 31 + Objects.hashCode(attemptNo);
        result = result * 31 + Integer.hashCode(attemptCount);
        result = result * 31 + Objects.hashCode(latestAttempt);
        result = result * 31 + Objects.hashCode(sessions);
        result = result * 31 + Objects.hashCode(cardAttempts);
        result = result * 31 + Boolean.hashCode(generating);
        result = result * 31 + Integer.hashCode(pendingCards);
        result = result * 31 + Boolean.hashCode(unlimited);
        result = result * 31 + Integer.hashCode(extraDue);
        result = result * 31 + Objects.hashCode(moreAdded);
        result = result * 31 + Boolean.hashCode(dailyLimitReached);
        result = result * 31 + Objects.hashCode(dailyLimitResetsAt);
        // A field added to the class must be added to equals, hashCode and toString together, or
        // equal snapshots could hash apart.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the lists and nested objects print through their own
        // toString.
        return "DeckSnapshot(deckDate=" + deckDate + ", total=" + total + ", done=" + done + ", avgScore=" + avgScore + ", xp=" + xp + ", cap=" + cap + ", used=" + used + ", complete=" + complete + ", cards=" + cards + ", cardResults=" + cardResults + ", stats=" + stats + ", reason=" + reason + ", sessionId=" + sessionId + ", attemptNo=" + attemptNo + ", attemptCount=" + attemptCount + ", latestAttempt=" + latestAttempt + ", sessions=" + sessions + ", cardAttempts=" + cardAttempts + ", generating=" + generating + ", pendingCards=" + pendingCards + ", unlimited=" + unlimited + ", extraDue=" + extraDue + ", moreAdded=" + moreAdded + ", dailyLimitReached=" + dailyLimitReached + ", dailyLimitResetsAt=" + dailyLimitResetsAt + ")";
    }
}
