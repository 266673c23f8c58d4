/*
 * Immutable value holding a meeting item, whether it was reviewed, and the quota charged. equals,
 * hashCode and toString are all value-based over those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

// Container for an end-of-meeting summary.
public final class MeetingEndOutcome {
    public final MeetingItem meeting;
    public final boolean reviewed;
    public final double quotaCharged;

    public MeetingEndOutcome(MeetingItem meeting, boolean reviewed, double quotaCharged) {
        this.meeting = meeting;
        this.reviewed = reviewed;
        this.quotaCharged = quotaCharged;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance returns true at once; otherwise meeting is compared null-safely.
        if (this != other) {
            if (!(other instanceof MeetingEndOutcome)) return false;
            MeetingEndOutcome that = (MeetingEndOutcome) other;
            if (!Intrinsics.areEqual(this.meeting, that.meeting)) return false;
            if (this.reviewed != that.reviewed) return false;
            // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which
            // matches Double.hashCode below.
            if (Double.compare(this.quotaCharged, that.quotaCharged) != 0) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null meeting contributes 0 to the hash.
        int result = Objects.hashCode(this.meeting);
        result = result * 31 + Boolean.hashCode(this.reviewed);
        result = result * 31 + Double.hashCode(this.quotaCharged);
        return result;
    }

    @Override
    public final String toString() {
        return "MeetingEndOutcome(meeting=" + this.meeting + ", reviewed=" + this.reviewed + ", quotaCharged=" + this.quotaCharged + ")";
    }
}
