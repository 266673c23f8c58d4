package unnamed;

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
        if (this != other) {
            if (!(other instanceof MeetingEndOutcome)) return false;
            MeetingEndOutcome that = (MeetingEndOutcome) other;
            // meeting may be null, and two null meetings count as equal.
            if (!Equality.nullSafeEquals(this.meeting, that.meeting)) return false;
            if (this.reviewed != that.reviewed) return false;
            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches Double.hashCode below.
            if (Double.compare(this.quotaCharged, that.quotaCharged) != 0) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int base = this.meeting == null ? 0 : this.meeting.hashCode();
        return Double.hashCode(this.quotaCharged) + HashUtils2.mixBoolean(base * 31, 31, this.reviewed);
    }

    @Override
    public final String toString() {
        return "MeetingEndOutcome(meeting=" + this.meeting + ", reviewed=" + this.reviewed + ", quotaCharged=" + this.quotaCharged + ")";
    }
}
