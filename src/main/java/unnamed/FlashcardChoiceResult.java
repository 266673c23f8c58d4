/*
 * Records a flashcard answer chosen from options: the picked index, whether it was right, the
 * rating and, when known, the next interval in days, with value equality, hashing and a string
 * form over all four.
 */
package unnamed;

import java.util.Objects;

public final class FlashcardChoiceResult {
    public final int chosenIndex;
    public final boolean correct;
    public final ReviewRating rating;
    /**
     * Boxed so a result can carry no next interval; equals and hashCode treat two nulls as equal.
     */
    public final Integer nextIntervalDays;

    public FlashcardChoiceResult(int chosenIndex, boolean correct, ReviewRating rating, Integer nextIntervalDays) {
        this.chosenIndex = chosenIndex;
        this.correct = correct;
        this.rating = rating;
        this.nextIntervalDays = nextIntervalDays;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashcardChoiceResult)) {
            return false;
        }
        FlashcardChoiceResult o = (FlashcardChoiceResult) other;
        return chosenIndex == o.chosenIndex
                && correct == o.correct
                && Objects.equals(rating, o.rating)
                && Objects.equals(nextIntervalDays, o.nextIntervalDays);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the order equals compares them, each step result * 31 plus the next
        // field's hash.
        int result = Integer.hashCode(chosenIndex);
        result = result * 31 + Boolean.hashCode(correct);
        result = result * 31 + Objects.hashCode(rating);
        result = result * 31 + Objects.hashCode(nextIntervalDays);
        return result;
    }

    @Override
    public String toString() {
        return "FlashcardChoiceResult(chosenIndex=" + chosenIndex + ", correct=" + correct + ", rating=" + rating + ", nextIntervalDays=" + nextIntervalDays + ")";
    }
}
