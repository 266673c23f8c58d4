/*
 * Pairs a phoneme with its accuracy as an immutable value that is equal to another only when both
 * the phoneme and the accuracy match.
 */
package unnamed;

import java.util.Objects;

public final class PhonemeResult {
    public final String phoneme;
    public final double accuracy;

    public PhonemeResult(String phoneme, double accuracy) {
        this.phoneme = phoneme;
        this.accuracy = accuracy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhonemeResult)) {
            return false;
        }
        PhonemeResult o = (PhonemeResult) other;
        // Double.compare rather than == keeps equals in step with Double.hashCode: NaN equals NaN,
        // while 0.0 and -0.0 differ.
        return Objects.equals(phoneme, o.phoneme)
                && Double.compare(accuracy, o.accuracy) == 0;
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(phoneme);
        result = result * 31 + Double.hashCode(accuracy);
        return result;
    }

    @Override
    public String toString() {
        return "PhonemeResult(phoneme=" + phoneme + ", accuracy=" + accuracy + ")";
    }
}
