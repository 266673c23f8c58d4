/*
 * Wraps a long that packs two 32-bit float halves, with static helpers that read the halves, test
 * for emptiness and format the value, and instance equality based on the raw long alone.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    /**
     * Reads the low 32 bits as float bits, whereas getHeight reads the high 32 bits.
     */
    public static final float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static final float getMinDimension(long packed) {
        // Masking with 0x7fffffff clears each half's sign bit, so magnitudes are compared: halves
        // of -5.0 and 2.0 yield 2.0.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
    }

    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // 9205357640488583168L is the packed value of an unspecified size
    public static final boolean isEmpty(long packed) {
        // The non-short-circuit | evaluates all three tests; either half at or below zero counts
        // as empty, while a NaN half does not, since NaN <= 0 is false.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0F
                | Float.intBitsToFloat((int) (packed & 0xffffffffL)) <= 0.0F;
    }

    public static String toString(long packed) {
        // Any other value prints the high half before the low half.
        if (packed != 9205357640488583168L) {
            return "Size(" + ListFactory.formatDecimal(Float.intBitsToFloat((int) (packed >> 32))) + ", "
                    + ListFactory.formatDecimal(Float.intBitsToFloat((int) (packed & 0xffffffffL))) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedSize) {
            long otherValue = ((PackedSize) other).packedValue;
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toString(packedValue);
    }
}
