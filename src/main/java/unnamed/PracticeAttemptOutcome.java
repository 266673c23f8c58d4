/*
 * An immutable result of one practice attempt: the card, the XP awarded, the updated deck progress
 * and an optional attempt id and score. A short constructor fills the two optional values with
 * null. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PracticeAttemptOutcome {

    public final PracticeCardData card;

    public final int xpAwarded;

    public final DeckProgress deck;
    public final String attemptId;
    public final Integer takeScore;

    public PracticeAttemptOutcome(PracticeCardData practiceCardData, int i, DeckProgress deckProgress) {
        // Delegates with a null attemptId and a null takeScore.
        this(practiceCardData, i, deckProgress, null, null);
    }

    public PracticeAttemptOutcome(PracticeCardData practiceCardData, int i, DeckProgress deckProgress, String str, Integer num) {
        // The card and the deck are required, and getClass throws NullPointerException if either
        // is null. attemptId and takeScore may be null.
        practiceCardData.getClass();
        deckProgress.getClass();
        this.card = practiceCardData;
        this.xpAwarded = i;
        this.deck = deckProgress;
        this.attemptId = str;
        this.takeScore = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PracticeAttemptOutcome)) {
            return false;
        }
        PracticeAttemptOutcome practiceAttemptOutcome = (PracticeAttemptOutcome) obj;
        return Intrinsics.areEqual(this.card, practiceAttemptOutcome.card) && this.xpAwarded == practiceAttemptOutcome.xpAwarded && Intrinsics.areEqual(this.deck, practiceAttemptOutcome.deck) && Intrinsics.areEqual(this.attemptId, practiceAttemptOutcome.attemptId) && Intrinsics.areEqual(this.takeScore, practiceAttemptOutcome.takeScore);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps null to 0, so the chain works with a null attemptId or takeScore.
        int result = Objects.hashCode(this.card);
        result = result * 31 + Integer.hashCode(this.xpAwarded);
        result = result * 31 + Objects.hashCode(this.deck);
        result = result * 31 + Objects.hashCode(this.attemptId);
        result = result * 31 + Objects.hashCode(this.takeScore);
        return result;
    }

    @Override
    public final String toString() {
        return "PracticeAttemptOutcome(card=" + this.card + ", xpAwarded=" + this.xpAwarded + ", deck=" + this.deck + ", attemptId=" + this.attemptId + ", takeScore=" + this.takeScore + ")";
    }
}
