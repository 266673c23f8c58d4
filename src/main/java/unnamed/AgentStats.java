package unnamed;

/**
 * Immutable counters plus an optional timestamp string. equals and hashCode cover all four fields.
 */
public final class AgentStats {
    public final int dmMessageCount;
    public final int callCount;
    public final int meetingCount;
    public final String lastInteractionAt;

    public AgentStats(int dmMessageCount, int callCount, int meetingCount, String lastInteractionAt) {
        this.dmMessageCount = dmMessageCount;
        this.callCount = callCount;
        this.meetingCount = meetingCount;
        this.lastInteractionAt = lastInteractionAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentStats)) {
            return false;
        }
        AgentStats agentStats = (AgentStats) obj;
        if (this.dmMessageCount != agentStats.dmMessageCount) {
            return false;
        }
        if (this.callCount != agentStats.callCount) {
            return false;
        }
        if (this.meetingCount != agentStats.meetingCount) {
            return false;
        }
        // Compared null-safely, so two null timestamps count as equal.
        return Equality.areEqual(this.lastInteractionAt, agentStats.lastInteractionAt);
    }

    @Override
    public final int hashCode() {
        // Folds dmMessageCount, callCount and meetingCount with factor 31 in that order. The
        // string hash is added last, or 0 when it is null.
        int combine = HashUtils.combine(this.meetingCount, HashUtils.combine(this.callCount, Integer.hashCode(this.dmMessageCount) * 31, 31), 31);
        String str = this.lastInteractionAt;
        return combine + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The prefix ends with the meetingCount label, so that value must be appended next.
        StringBuilder m = HashUtils.buildPrefix(this.dmMessageCount, this.callCount, "AgentStats(dmMessageCount=", ", callCount=", ", meetingCount=");
        m.append(this.meetingCount);
        m.append(", lastInteractionAt=");
        m.append(this.lastInteractionAt);
        m.append(")");
        return m.toString();
    }
}
