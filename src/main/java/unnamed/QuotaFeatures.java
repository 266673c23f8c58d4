/*
 * An immutable set of per-feature quota limits: direct messages, calls, meeting slots and
 * shadowing, each as a FeatureLimit, plus a maximum call length in seconds and a meeting spec.
 * equals and hashCode cover all six fields and defer to the nested values' own equality, so two
 * sets match only when those do.
 */
package unnamed;

import java.util.Objects;

public final class QuotaFeatures {
    public final FeatureLimit dm;
    public final FeatureLimit call;
    public final FeatureLimit meetingSlots;
    public final FeatureLimit shadowing;
    /**
     * maxCallSeconds is the only primitive; the constructor stores every reference field without a
     * null check.
     */
    public final int maxCallSeconds;
    public final MeetingQuotaSpec meeting;

    public QuotaFeatures(FeatureLimit dm, FeatureLimit call, FeatureLimit meetingSlots, FeatureLimit shadowing, int maxCallSeconds, MeetingQuotaSpec meeting) {
        this.dm = dm;
        this.call = call;
        this.meetingSlots = meetingSlots;
        this.shadowing = shadowing;
        this.maxCallSeconds = maxCallSeconds;
        this.meeting = meeting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuotaFeatures)) {
            return false;
        }
        QuotaFeatures o = (QuotaFeatures) other;
        return Objects.equals(dm, o.dm)
                && Objects.equals(call, o.call)
                && Objects.equals(meetingSlots, o.meetingSlots)
                && Objects.equals(shadowing, o.shadowing)
                && maxCallSeconds == o.maxCallSeconds
                && Objects.equals(meeting, o.meeting);
    }

    @Override
    public int hashCode() {
        // Hashes the fields in declaration order as result * 31 plus each field's hash, with a
        // null field adding 0 through Objects.hashCode.
        int result = Objects.hashCode(dm);
        result = result * 31 + Objects.hashCode(call);
        result = result * 31 + Objects.hashCode(meetingSlots);
        result = result * 31 + Objects.hashCode(shadowing);
        result = result * 31 + Integer.hashCode(maxCallSeconds);
        result = result * 31 + Objects.hashCode(meeting);
        return result;
    }

    @Override
    public String toString() {
        return "QuotaFeatures(dm=" + dm + ", call=" + call + ", meetingSlots=" + meetingSlots + ", shadowing=" + shadowing + ", maxCallSeconds=" + maxCallSeconds + ", meeting=" + meeting + ")";
    }
}
