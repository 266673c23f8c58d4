/*
 * Immutable value pairing a heard string with a count, with value-based equals, hashCode and
 * toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class PhonemeSubstitution {
    public final String heard;
    public final int count;

    public PhonemeSubstitution(String heard, int count) {
        // Rejects a null heard string with NullPointerException.
        heard.getClass();
        this.heard = heard;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true. Otherwise both heard and count must match, and hashCode
        // combines the same two fields in the same order.
        if (this != other) {
            if (!(other instanceof PhonemeSubstitution)) return false;
            PhonemeSubstitution that = (PhonemeSubstitution) other;
            if (!Intrinsics.areEqual(this.heard, that.heard)) return false;
            if (this.count != that.count) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Objects.hashCode(this.heard);
        result = result * 31 + Integer.hashCode(this.count);
        return result;
    }

    @Override
    public final String toString() {
        return "PhonemeSubstitution(heard=" + this.heard + ", count=" + this.count + ")";
    }
}
