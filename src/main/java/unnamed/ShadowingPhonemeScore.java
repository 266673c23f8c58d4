/*
 * An immutable score pairing a phoneme symbol with an integer accuracy. It compares and hashes by
 * both values.
 */
package unnamed;

public final class ShadowingPhonemeScore {

    public final String symbol;

    public final int accuracy;

    public ShadowingPhonemeScore(String str, int i) {
        // A null symbol throws NullPointerException here.
        str.getClass();
        this.symbol = str;
        this.accuracy = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowingPhonemeScore)) {
            return false;
        }
        ShadowingPhonemeScore shadowingPhonemeScore = (ShadowingPhonemeScore) obj;
        return Equality.areEqual(this.symbol, shadowingPhonemeScore.symbol) && this.accuracy == shadowingPhonemeScore.accuracy;
    }

    @Override
    public final int hashCode() {
        // For example, symbol hash s and accuracy 80 give s*31 + 80.
        return Integer.hashCode(this.accuracy) + (this.symbol.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return ToStringUtils.withTrailingInt(this.accuracy, "ShadowingPhonemeScore(symbol=", this.symbol, ", accuracy=", ")");
    }
}
