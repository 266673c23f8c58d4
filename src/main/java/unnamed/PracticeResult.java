/*
 * Holds a practice card's last recorded result, with one slot each for the flashcard, cloze,
 * shadowing and flashcard-choice results; any slot may be null. PracticeLabels.toDeck reads the
 * cloze, shadowing and flashcardChoice slots to fill in a card's answer.
 */
package unnamed;

import java.util.Objects;

public final class PracticeResult {
    public final FlashcardResult flashcard;
    public final ClozeResult cloze;
    public final ShadowingResult shadowing;
    public final FlashcardChoiceResult flashcardChoice;

    public PracticeResult(FlashcardResult flashcard, ClozeResult cloze, ShadowingResult shadowing, FlashcardChoiceResult flashcardChoice) {
        this.flashcard = flashcard;
        this.cloze = cloze;
        this.shadowing = shadowing;
        this.flashcardChoice = flashcardChoice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check also returns false for null.
        if (!(other instanceof PracticeResult)) {
            return false;
        }
        PracticeResult o = (PracticeResult) other;
        return Objects.equals(flashcard, o.flashcard)
                && Objects.equals(cloze, o.cloze)
                && Objects.equals(shadowing, o.shadowing)
                && Objects.equals(flashcardChoice, o.flashcardChoice);
    }

    @Override
    public int hashCode() {
        // Folds the null-safe hashes of the same four fields that equals compares, with 31 as the
        // multiplier, in field order.
        int result = Objects.hashCode(flashcard);
        result = result * 31 + Objects.hashCode(cloze);
        result = result * 31 + Objects.hashCode(shadowing);
        result = result * 31 + Objects.hashCode(flashcardChoice);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeResult(flashcard=" + flashcard + ", cloze=" + cloze + ", shadowing=" + shadowing + ", flashcardChoice=" + flashcardChoice + ")";
    }
}
