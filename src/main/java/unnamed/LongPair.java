/*
 * Immutable pair of longs with value equality.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LongPair)) {
            return false;
        } else {
            LongPair v = (LongPair) other;
            // The first values are compared through `PackedPair.areEqual`, and the second with
            // plain `==`.
            return PackedPair.areEqual(this.first, v.first)
                    && this.second == v.second;
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.first);
        // Standard 31-based combination: 31 times the first hash plus the second hash.
        return result * 31 + Long.hashCode(this.second);
    }
}
