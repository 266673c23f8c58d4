/*
 * Immutable value holding one finished practice card, the XP it awarded, the deck's progress and
 * an optional attempt id, with field-by-field equality, hashing and text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Completed implements ResultEvent {
    public final PracticeCardData card;
    public final DeckProgress deck;
    public final String attemptId;
    public final int xpAwarded;

    /**
     * Card and deck must be non-null because getClass() throws NullPointerException on null before
     * any field is set. The attempt id may be null. The parameter order differs from the field
     * order.
     */
    public Completed(PracticeCardData card, int xpAwarded, DeckProgress deck, String str) {
        card.getClass();
        deck.getClass();
        this.card = card;
        this.xpAwarded = xpAwarded;
        this.deck = deck;
        this.attemptId = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Completed)) {
                return false;
            }
            Completed completed = (Completed) other;
            if (!Intrinsics.areEqual(this.card, completed.card)) {
                return false;
            }
            if (this.xpAwarded != completed.xpAwarded) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deck, completed.deck)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.attemptId, completed.attemptId)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds card, xp, deck, then attemptId (null counts as 0), multiplying by 31 between
        // steps; e.g. hashes 1 and 2, xp 10, null id: ((1*31+10)*31+2)*31 = 39463.
        int combine = (this.card.hashCode() * 31 + Integer.hashCode(this.xpAwarded)) * 31;
        String str = this.attemptId;
        return ((this.deck.hashCode() + combine) * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Completed(card=" + this.card + ", xpAwarded=" + this.xpAwarded + ", deck=" + this.deck + ", attemptId=" + this.attemptId + ")";
    }
}
