/*
 * Holds the record of one answer to a practice card as an immutable value: attempt and session
 * ids, attempt and sequence numbers, the card's id, position and type, a kind text, the chosen
 * index, score, correctness, XP awarded and a creation time. The constructor stores these
 * unchecked. equals compares all thirteen fields, hashCode folds them with 31 starting from the
 * attempt id, and toString prints them in order.
 */
package unnamed;

import java.util.Objects;

public final class PracticeCardResult {
    public final String attemptId;
    public final String sessionId;
    /**
     * The boxed Integer and Boolean fields may be null. Objects.equals treats two nulls as equal
     * and treats a null against a value as different, and Objects.hashCode gives 0 for null.
     */
    public final Integer attemptNo;
    public final Integer seqInSession;
    public final String cardId;
    public final int position;
    public final CardType cardType;
    public final String kind;
    public final Integer choiceIndex;
    public final Integer score;
    public final Boolean correct;
    /**
     * XP is a primitive, so every result carries a number here, 0 included, unlike the nullable
     * fields around it.
     */
    public final int xpAwarded;
    /**
     * The creation time is kept as text and compared as an exact string.
     */
    public final String createdAt;

    public PracticeCardResult(String attemptId, String sessionId, Integer attemptNo, Integer seqInSession, String cardId, int position, CardType cardType, String kind, Integer choiceIndex, Integer score, Boolean correct, int xpAwarded, String createdAt) {
        this.attemptId = attemptId;
        this.sessionId = sessionId;
        this.attemptNo = attemptNo;
        this.seqInSession = seqInSession;
        this.cardId = cardId;
        this.position = position;
        this.cardType = cardType;
        this.kind = kind;
        this.choiceIndex = choiceIndex;
        this.score = score;
        this.correct = correct;
        this.xpAwarded = xpAwarded;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeCardResult)) {
            return false;
        }
        PracticeCardResult o = (PracticeCardResult) other;
        // Compares field by field and stops at the first mismatch. Two separately boxed Integers
        // of 5 still match, because Objects.equals calls Integer.equals rather than testing
        // identity.
        return Objects.equals(attemptId, o.attemptId)
                && Objects.equals(sessionId, o.sessionId)
                && Objects.equals(attemptNo, o.attemptNo)
                && Objects.equals(seqInSession, o.seqInSession)
                && Objects.equals(cardId, o.cardId)
                && position == o.position
                && Objects.equals(cardType, o.cardType)
                && Objects.equals(kind, o.kind)
                && Objects.equals(choiceIndex, o.choiceIndex)
                && Objects.equals(score, o.score)
                && Objects.equals(correct, o.correct)
                && xpAwarded == o.xpAwarded
                && Objects.equals(createdAt, o.createdAt);
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(attemptId);
        result = result * 31 + Objects.hashCode(sessionId);
        result = result * 31 + Objects.hashCode(attemptNo);
        result = result * 31 + Objects.hashCode(seqInSession);
        result = result * 31 + Objects.hashCode(cardId);
        result = result * 31 + Integer.hashCode(position);
        result = result * 31 + Objects.hashCode(cardType);
        result = result * 31 + Objects.hashCode(kind);
        result = result * 31 + Objects.hashCode(choiceIndex);
        result = result * 31 + Objects.hashCode(score);
        result = result * 31 + Objects.hashCode(correct);
        result = result * 31 + Integer.hashCode(xpAwarded);
        result = result * 31 + Objects.hashCode(createdAt);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeCardResult(attemptId=" + attemptId + ", sessionId=" + sessionId + ", attemptNo=" + attemptNo + ", seqInSession=" + seqInSession + ", cardId=" + cardId + ", position=" + position + ", cardType=" + cardType + ", kind=" + kind + ", choiceIndex=" + choiceIndex + ", score=" + score + ", correct=" + correct + ", xpAwarded=" + xpAwarded + ", createdAt=" + createdAt + ")";
    }
}
