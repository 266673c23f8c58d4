/*
 * Holds one feature's quota as seven public immutable fields, with value equality, a matching hash
 * and a readable string form. The shorter constructor fills the unlimited flag, period and reset
 * time with defaults.
 */
package unnamed;

import java.util.Objects;

public final class FeatureLimit {
    public final int poolCap;
    public final int poolUsed;
    public final int topUpRemaining;
    public final boolean locked;
    public final boolean unlimited;
    public final Period period;
    public final Long resetsAtMillis;

    /**
     * Takes every value as given with no range checks, so a poolUsed above poolCap or a negative
     * topUpRemaining is kept as is; period and resetsAtMillis may be null.
     */
    public FeatureLimit(int poolCap, int poolUsed, int topUpRemaining, boolean locked, boolean unlimited, Period period, Long resetsAtMillis) {
        this.poolCap = poolCap;
        this.poolUsed = poolUsed;
        this.topUpRemaining = topUpRemaining;
        this.locked = locked;
        this.unlimited = unlimited;
        this.period = period;
        this.resetsAtMillis = resetsAtMillis;
    }

    /** A quota with no reset period that is not unlimited. */
    public FeatureLimit(int poolCap, int poolUsed, int topUpRemaining, boolean locked) {
        // Example: FeatureLimit(10, 3, 0, false) equals FeatureLimit(10, 3, 0, false, false, null,
        // null).
        this(poolCap, poolUsed, topUpRemaining, locked, false, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureLimit)) {
            return false;
        }
        FeatureLimit o = (FeatureLimit) other;
        // The five primitives are compared with == and the two nullable fields with
        // Objects.equals, so two null periods match and resetsAtMillis is compared by value, not
        // by box identity.
        return poolCap == o.poolCap
                && poolUsed == o.poolUsed
                && topUpRemaining == o.topUpRemaining
                && locked == o.locked
                && unlimited == o.unlimited
                && Objects.equals(period, o.period)
                && Objects.equals(resetsAtMillis, o.resetsAtMillis);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, each step result * 31 plus the field's
        // hash; null fields add 0, so equal limits always hash alike.
        int result = Integer.hashCode(poolCap);
        result = result * 31 + Integer.hashCode(poolUsed);
        result = result * 31 + Integer.hashCode(topUpRemaining);
        result = result * 31 + Boolean.hashCode(locked);
        result = result * 31 + Boolean.hashCode(unlimited);
        result = result * 31 + Objects.hashCode(period);
        result = result * 31 + Objects.hashCode(resetsAtMillis);
        return result;
    }

    @Override
    public String toString() {
        return "FeatureLimit(poolCap=" + poolCap + ", poolUsed=" + poolUsed + ", topUpRemaining=" + topUpRemaining + ", locked=" + locked + ", unlimited=" + unlimited + ", period=" + period + ", resetsAtMillis=" + resetsAtMillis + ")";
    }
}
