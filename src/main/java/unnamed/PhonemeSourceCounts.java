/*
 * An immutable value of four int counts that is compared, hashed and printed field by field, so
 * instances with equal counts act as the same map key.
 */
package unnamed;

// 起源（シャドーイング・ミーティング・通話・メモ）別の件数
public final class PhonemeSourceCounts {

    public final int shadowing;
    public final int meeting;
    public final int call;
    public final int memo;

    public PhonemeSourceCounts(int shadowing, int meeting, int call, int memo) {
        this.shadowing = shadowing;
        this.meeting = meeting;
        this.call = call;
        this.memo = memo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check.
        if (!(o instanceof PhonemeSourceCounts)) {
            return false;
        }
        PhonemeSourceCounts other = (PhonemeSourceCounts) o;
        if (shadowing != other.shadowing) {
            return false;
        }
        if (meeting != other.meeting) {
            return false;
        }
        if (call != other.call) {
            return false;
        }
        return memo == other.memo;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(x) is x, combined in field order with the multiplier 31: counts (1, 0,
        // 0, 0) give 29791 and (0, 0, 0, 1) give 1, so the same counts in different fields usually
        // hash apart. Large counts wrap around silently.
        int result = Integer.hashCode(this.shadowing);
        result = result * 31 + Integer.hashCode(this.meeting);
        result = result * 31 + Integer.hashCode(this.call);
        result = result * 31 + Integer.hashCode(this.memo);
        return result;
    }

    @Override
    public final String toString() {
        return "PhonemeSourceCounts(shadowing=" + this.shadowing + ", meeting=" + this.meeting + ", call=" + this.call + ", memo=" + this.memo + ")";
    }
}
