/*
 * Holds a flashcard review's rating, the next interval in days and the next due time as a string,
 * with value equality, hashing and a string form over all three.
 */
package unnamed;

import java.util.Objects;

public final class FlashcardResult {
    public final ReviewRating rating;
    public final Integer nextIntervalDays;
    /**
     * Kept as the text it was given, so equality compares the text and two spellings of the same
     * instant differ.
     */
    public final String nextDueAt;

    public FlashcardResult(ReviewRating rating, Integer nextIntervalDays, String nextDueAt) {
        this.rating = rating;
        this.nextIntervalDays = nextIntervalDays;
        this.nextDueAt = nextDueAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlashcardResult)) {
            return false;
        }
        FlashcardResult o = (FlashcardResult) other;
        return Objects.equals(rating, o.rating)
                && Objects.equals(nextIntervalDays, o.nextIntervalDays)
                && Objects.equals(nextDueAt, o.nextDueAt);
    }

    @Override
    public int hashCode() {
        // A null rating hashes as 0 before the other two fields fold in.
        int result = Objects.hashCode(rating);
        result = result * 31 + Objects.hashCode(nextIntervalDays);
        result = result * 31 + Objects.hashCode(nextDueAt);
        return result;
    }

    @Override
    public String toString() {
        return "FlashcardResult(rating=" + rating + ", nextIntervalDays=" + nextIntervalDays + ", nextDueAt=" + nextDueAt + ")";
    }
}
