package unnamed;

public final class PracticeAttemptOutcome {

    public final PracticeCardData card;

    public final int xpAwarded;

    public final DeckProgress deck;
    public final String attemptId;
    public final Integer takeScore;

    /**
     * This shorter form leaves attemptId and takeScore null.
     */
    public PracticeAttemptOutcome(PracticeCardData practiceCardData, int i, DeckProgress deckProgress) {
        this(practiceCardData, i, deckProgress, null, null);
    }

    public PracticeAttemptOutcome(PracticeCardData practiceCardData, int i, DeckProgress deckProgress, String str, Integer num) {
        // card and deck must be non-null. attemptId and takeScore are optional.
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
        return Equality.areEqual(this.card, practiceAttemptOutcome.card) && this.xpAwarded == practiceAttemptOutcome.xpAwarded && Equality.areEqual(this.deck, practiceAttemptOutcome.deck) && Equality.areEqual(this.attemptId, practiceAttemptOutcome.attemptId) && Equality.areEqual(this.takeScore, practiceAttemptOutcome.takeScore);
    }

    @Override
    public final int hashCode() {
        // Folds card, xpAwarded, deck, attemptId and takeScore in that order with multiplier 31.
        // The two optional fields add 0 when null, and these are the fields equals compares.
        int hashCode = (this.deck.hashCode() + DataClassUtils.hashAppendInt(this.xpAwarded, this.card.hashCode() * 31, 31)) * 31;
        String str = this.attemptId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.takeScore;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PracticeAttemptOutcome(card=" + this.card + ", xpAwarded=" + this.xpAwarded + ", deck=" + this.deck + ", attemptId=" + this.attemptId + ", takeScore=" + this.takeScore + ")";
    }
}
