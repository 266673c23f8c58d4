/*
 * Holds three counts, for the start, middle and end of words, as an immutable value; equals
 * compares the three ints, and hashCode mixes them with 31.
 */
package unnamed;

/**
 * How often a phoneme was scored at the start, middle and end of words.
 */
public final class PhonemePositions {
    public final int start;
    public final int middle;
    public final int end;

    public PhonemePositions(int start, int middle, int end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemePositions)) {
            return false;
        }
        PhonemePositions o = (PhonemePositions) other;
        return start == o.start
                && middle == o.middle
                && end == o.end;
    }

    @Override
    public int hashCode() {
        // For counts (1, 2, 3) the hash is (1 * 31 + 2) * 31 + 3 = 1026; the constructor does no
        // checks, so negative counts are kept as given.
        int result = Integer.hashCode(start);
        result = result * 31 + Integer.hashCode(middle);
        result = result * 31 + Integer.hashCode(end);
        return result;
    }

    @Override
    public String toString() {
        return "PhonemePositions(start=" + start + ", middle=" + middle + ", end=" + end + ")";
    }
}
