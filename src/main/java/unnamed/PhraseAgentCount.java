/*
 * Pairs an agentId with a count as a value type. Two instances are equal only when both fields
 * match, and toString labels the value LookedUpPhraseAgentCount.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhraseAgentCount {
    public final int count;
    public final String agentId;

    public PhraseAgentCount(String agentId, int count) {
        this.agentId = agentId;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhraseAgentCount)) {
            return false;
        }
        PhraseAgentCount phraseAgentCount = (PhraseAgentCount) obj;
        if (!Intrinsics.areEqual(this.agentId, phraseAgentCount.agentId)) {
            return false;
        }
        if (this.count != phraseAgentCount.count) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes agentId.hashCode() times 31 plus count, so an id hashing to 10 with count 3
        // gives 313.
        return Integer.hashCode(this.count) + (this.agentId.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "LookedUpPhraseAgentCount(agentId=" + this.agentId + ", count=" + this.count + ")";
    }
}
