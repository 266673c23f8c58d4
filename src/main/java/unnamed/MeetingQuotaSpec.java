/*
 * Holds seven second counts of a meeting quota as one immutable value. Its public final fields are
 * set once by the constructor, and equals, hashCode and toString all cover every field, so two
 * specs with the same numbers compare and hash alike. The first two fields are nullable Integer;
 * the rest are primitive int.
 */
package unnamed;

import java.util.Objects;

public final class MeetingQuotaSpec {
    /**
     * This field and the next may be null. Equality treats two nulls as equal, and hashing counts
     * a null as 0.
     */
    public final Integer poolCapSeconds;
    public final Integer poolUsedSeconds;
    public final int topUpSeconds;
    public final int availableSeconds;
    public final int minStartSeconds;
    public final int maxMeetingSeconds;
    public final int topUpUnitSeconds;

    public MeetingQuotaSpec(Integer poolCapSeconds, Integer poolUsedSeconds, int topUpSeconds, int availableSeconds, int minStartSeconds, int maxMeetingSeconds, int topUpUnitSeconds) {
        this.poolCapSeconds = poolCapSeconds;
        this.poolUsedSeconds = poolUsedSeconds;
        this.topUpSeconds = topUpSeconds;
        this.availableSeconds = availableSeconds;
        this.minStartSeconds = minStartSeconds;
        this.maxMeetingSeconds = maxMeetingSeconds;
        this.topUpUnitSeconds = topUpUnitSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this check and returns false. Because the class is final, only
        // exact MeetingQuotaSpec instances get past it.
        if (!(other instanceof MeetingQuotaSpec)) {
            return false;
        }
        MeetingQuotaSpec o = (MeetingQuotaSpec) other;
        return Objects.equals(poolCapSeconds, o.poolCapSeconds)
                && Objects.equals(poolUsedSeconds, o.poolUsedSeconds)
                && topUpSeconds == o.topUpSeconds
                && availableSeconds == o.availableSeconds
                && minStartSeconds == o.minStartSeconds
                && maxMeetingSeconds == o.maxMeetingSeconds
                && topUpUnitSeconds == o.topUpUnitSeconds;
    }

    @Override
    public int hashCode() {
        // Each field is folded in declaration order with factor 31, and Integer.hashCode returns
        // the value itself, so the hash matches equals. With poolCapSeconds 1, poolUsedSeconds
        // null and every int 0, the result is 31^6 = 887503681. Larger values wrap around
        // silently.
        int result = Objects.hashCode(poolCapSeconds);
        result = result * 31 + Objects.hashCode(poolUsedSeconds);
        result = result * 31 + Integer.hashCode(topUpSeconds);
        result = result * 31 + Integer.hashCode(availableSeconds);
        result = result * 31 + Integer.hashCode(minStartSeconds);
        result = result * 31 + Integer.hashCode(maxMeetingSeconds);
        result = result * 31 + Integer.hashCode(topUpUnitSeconds);
        return result;
    }

    @Override
    public String toString() {
        return "MeetingQuotaSpec(poolCapSeconds=" + poolCapSeconds + ", poolUsedSeconds=" + poolUsedSeconds + ", topUpSeconds=" + topUpSeconds + ", availableSeconds=" + availableSeconds + ", minStartSeconds=" + minStartSeconds + ", maxMeetingSeconds=" + maxMeetingSeconds + ", topUpUnitSeconds=" + topUpUnitSeconds + ")";
    }
}
