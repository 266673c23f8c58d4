/*
 * Value holder for one agent's interaction totals: direct-message, call and meeting counts plus
 * the last interaction time as a string. Equality and hashing cover all four fields, so two
 * instances with the same numbers and time string are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class AgentStats {
    public final int dmMessageCount;
    public final int callCount;
    public final int meetingCount;
    /**
     * Not null-checked; equals and hashCode both tolerate a null value.
     */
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
        return Intrinsics.areEqual(this.lastInteractionAt, agentStats.lastInteractionAt);
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31, and a null time adds 0. Example:
        // counts 1, 2, 3 with a null time give ((1*31+2)*31+3)*31 = 31806.
        int result = Integer.hashCode(this.dmMessageCount);
        result = result * 31 + Integer.hashCode(this.callCount);
        result = result * 31 + Integer.hashCode(this.meetingCount);
        result = result * 31 + Objects.hashCode(this.lastInteractionAt);
        return result;
    }

    @Override
    public final String toString() {
        return "AgentStats(dmMessageCount=" + this.dmMessageCount + ", callCount=" + this.callCount + ", meetingCount=" + this.meetingCount + ", lastInteractionAt=" + this.lastInteractionAt + ")";
    }
}
