/*
 * Immutable value that wraps one int score as a PracticeAnswer. equals, hashCode and toString read
 * only that score, so two instances built with the same number are equal and hash alike.
 */
package unnamed;

public final class BestScore implements PracticeAnswer {
    public final int score;

    public BestScore(int score) {
        this.score = score;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BestScore)) {
            return false;
        }
        BestScore other = (BestScore) o;
        return this.score == other.score;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.score);
    }

    @Override
    public final String toString() {
        return "BestScore(score=" + this.score + ")";
    }
}
