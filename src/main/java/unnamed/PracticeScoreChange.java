/*
 * Immutable record of one score transition. Value equality and hashCode cover all three ints, and
 * toString labels the scores as from and to.
 */
package unnamed;

/** Điểm luyện tập thay đổi từ [fromScore] sang [toScore] ở lần thử [tryNumber]. */
public final class PracticeScoreChange
{
    public final int tryNumber;

    public final int fromScore;

    public final int toScore;

    public PracticeScoreChange(final int tryNumber, final int fromScore, final int toScore) {
        this .tryNumber = tryNumber;
        this .fromScore = fromScore;
        this .toScore = toScore;
    }

    @Override
    public boolean equals(final Object element) {
        if (this == element) return true;
        if (!(element instanceof PracticeScoreChange)) return false;
        PracticeScoreChange other = (PracticeScoreChange) element;
        if (tryNumber != other.tryNumber) return false;
        if (fromScore != other.fromScore) return false;
        return toScore == other.toScore;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31 in order, so the order matters: (1, 2, 3) hashes
        // to 1026 and (1, 3, 2) hashes to 1056.
        return
            ((Integer.hashCode (tryNumber) * 31
                + (Integer.hashCode (fromScore) ))) * 31
                + Integer.hashCode (toScore) ;
    }

    @Override
    public String toString() {
        return "PracticeScoreChange(tryNumber="
            + tryNumber
            + ", from="
            + fromScore
            + ", to="
            + toScore
            + ")";
    }
}
