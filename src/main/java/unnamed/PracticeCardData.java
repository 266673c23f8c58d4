/*
 * Holds one practice card as an immutable value: its identifiers, type, skill, source, status and
 * explanation; its flashcard, shadowing and cloze parts; its result and deck date; its position;
 * and the locked and daily-limit flags. The constructor stores all fifteen values as given. equals
 * compares each of them, and toString prints them in declaration order.
 */
package unnamed;

import java.util.Objects;

/**
 * A practice card of the daily deck, mapped from PracticeCardDto.
 */
public final class PracticeCardData {
    public final String cardId;
    public final CardType type;
    public final Skill skill;
    public final String itemId;
    public final PracticeSource source;
    public final CardStatus status;
    public final String explanation;
    /**
     * The flashcard, shadowing and cloze parts may each be null. Objects.equals and
     * Objects.hashCode accept null without throwing, so a card that lacks some of these parts
     * still compares and hashes.
     */
    public final PracticeFlashcard flashcard;
    public final PracticeShadowing shadowing;
    public final PracticeCloze cloze;
    public final PracticeResult result;
    /**
     * The deck date is kept as text, so two cards match on it only when the strings are identical,
     * not when they name the same day in another format.
     */
    public final String deckDate;
    public final int position;
    public final boolean locked;
    public final boolean dailyLimit;

    public PracticeCardData(String cardId, CardType type, Skill skill, String itemId, PracticeSource source, CardStatus status, String explanation, PracticeFlashcard flashcard, PracticeShadowing shadowing, PracticeCloze cloze, PracticeResult result, String deckDate, int position, boolean locked, boolean dailyLimit) {
        this.cardId = cardId;
        this.type = type;
        this.skill = skill;
        this.itemId = itemId;
        this.source = source;
        this.status = status;
        this.explanation = explanation;
        this.flashcard = flashcard;
        this.shadowing = shadowing;
        this.cloze = cloze;
        this.result = result;
        this.deckDate = deckDate;
        this.position = position;
        this.locked = locked;
        this.dailyLimit = dailyLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeCardData)) {
            return false;
        }
        PracticeCardData o = (PracticeCardData) other;
        // References and enums go through Objects.equals, and the int and booleans through ==. The
        // comparison runs field by field in declaration order and stops at the first mismatch.
        return Objects.equals(cardId, o.cardId)
                && Objects.equals(type, o.type)
                && Objects.equals(skill, o.skill)
                && Objects.equals(itemId, o.itemId)
                && Objects.equals(source, o.source)
                && Objects.equals(status, o.status)
                && Objects.equals(explanation, o.explanation)
                && Objects.equals(flashcard, o.flashcard)
                && Objects.equals(shadowing, o.shadowing)
                && Objects.equals(cloze, o.cloze)
                && Objects.equals(result, o.result)
                && Objects.equals(deckDate, o.deckDate)
                && position == o.position
                && locked == o.locked
                && dailyLimit == o.dailyLimit;
    }

    @Override
    public int hashCode() {
        // Starts from the card id's hash and multiplies by 31 before each next addition: if the id
        // hashes to 1 and the type to 2, the running value after two steps is 1 * 31 + 2 = 33.
        int result = Objects.hashCode(cardId);
        result = result * 31 + Objects.hashCode(type);
        result = result * 31 + Objects.hashCode(skill);
        result = result * 31 + Objects.hashCode(itemId);
        result = result * 31 + Objects.hashCode(source);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Objects.hashCode(explanation);
        result = result * 31 + Objects.hashCode(flashcard);
        result = result * 31 + Objects.hashCode(shadowing);
        result = result * 31 + Objects.hashCode(cloze);
        result = result * 31 + Objects.hashCode(result);
        result = result * 31 + Objects.hashCode(deckDate);
        result = result * 31 + Integer.hashCode(position);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag shifts the hash
        // even though it holds one bit.
        result = result * 31 + Boolean.hashCode(locked);
        result = result * 31 + Boolean.hashCode(dailyLimit);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeCardData(cardId=" + cardId + ", type=" + type + ", skill=" + skill + ", itemId=" + itemId + ", source=" + source + ", status=" + status + ", explanation=" + explanation + ", flashcard=" + flashcard + ", shadowing=" + shadowing + ", cloze=" + cloze + ", result=" + result + ", deckDate=" + deckDate + ", position=" + position + ", locked=" + locked + ", dailyLimit=" + dailyLimit + ")";
    }
}
