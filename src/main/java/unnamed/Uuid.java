/*
 * 128-bit identifier stored as two longs, ordered by unsigned comparison of the high half and then
 * the low half.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        uuid.getClass();
        long bits = this.mostSignificantBits;
        long otherBits = uuid.mostSignificantBits;
        // Unsigned comparison matters for the top bit: a high half of Long.MIN_VALUE is negative
        // when signed, yet sorts after 1 here. The low halves are compared only when the high
        // halves are equal.
        return bits != otherBits ? Long.compareUnsigned(bits, otherBits) : Long.compareUnsigned(this.leastSignificantBits, uuid.leastSignificantBits);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSignificantBits == uuid.mostSignificantBits && this.leastSignificantBits == uuid.leastSignificantBits;
    }

    @Override
    public final int hashCode() {
        // Because the halves are XORed, swapping them gives the same hash.
        return Long.hashCode(this.leastSignificantBits ^ this.mostSignificantBits);
    }

    @Override
    public final String toString() {
        // Fills a 36-byte buffer with groups starting at 0, 9, 14, 19 and 24 and single separator
        // bytes at 8, 13, 18 and 23. The last two arguments slice the high long as 0–4, 4–6 and
        // 6–8, and the low long as 0–2 and 2–8.
        byte[] bytes = new byte[36];
        AppUtils.writeHexLong(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        AppUtils.writeHexLong(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        AppUtils.writeHexLong(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        AppUtils.writeHexLong(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        AppUtils.writeHexLong(this.leastSignificantBits, bytes, 24, 2, 8);
        return StringMatchUtils.fromBytes(bytes);
    }
}
