/*
 * Holds one syllable and its accuracy score as an immutable value, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package unnamed;

import java.util.Objects;

public final class SyllableDomain {
    public final String syllable;
    public final double accuracy;

    public SyllableDomain(String syllable, double accuracy) {
        this.syllable = syllable;
        this.accuracy = accuracy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyllableDomain)) {
            return false;
        }
        SyllableDomain o = (SyllableDomain) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // Double.hashCode below. A null syllable equals only another null syllable.
        return Objects.equals(syllable, o.syllable)
                && Double.compare(accuracy, o.accuracy) == 0;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(syllable);
        result = result * 31 + Double.hashCode(accuracy);
        return result;
    }

    @Override
    public String toString() {
        return "SyllableDomain(syllable=" + syllable + ", accuracy=" + accuracy + ")";
    }
}
