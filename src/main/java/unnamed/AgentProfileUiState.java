/*
 * Immutable snapshot of what an agent profile screen shows: identity, persona, display strings,
 * presence, pause flag, memories, past calls with their loading flag, and stats. The constructor
 * sets every field once, and equals, hashCode and toString treat the object as a value over all
 * fifteen fields. The memoryCount field is stored separately from the memories list, so the two
 * are not tied together. Of all the references, only stats is handled as possibly null when
 * hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class AgentProfileUiState {

    public final ImmutableList memories;
    public final boolean isPaused;
    public final AgentStats stats;
    public final String blurb;
    public final AgentPhase phase;
    public final String presenceLabelCaps;
    public final String nameCaps;
    public final String agentId;
    public final String accentCaps;
    public final ImmutableList pastCalls;
    public final PresenceState presence;
    public final Level2 persona;
    public final boolean pastCallsLoading;
    public final String roleCaps;
    public final int memoryCount;
    public static final Companion Companion = new Companion();

    /**
     * Only agentId, roleCaps, memories and pastCalls are null-checked here, through getClass(),
     * which throws NullPointerException on null. The other references are stored as given.
     */
    public AgentProfileUiState(AgentPhase agentPhase, String str, Level2 persona, String str2, String str3, String str4, String str5, PresenceState presenceState, String str6, boolean z, int i, ImmutableList choiceList, ImmutableList choiceList2, boolean z2, AgentStats agentStats) {
        str.getClass();
        str3.getClass();
        choiceList.getClass();
        choiceList2.getClass();
        this.phase = agentPhase;
        this.agentId = str;
        this.persona = persona;
        this.nameCaps = str2;
        this.roleCaps = str3;
        this.accentCaps = str4;
        this.blurb = str5;
        this.presence = presenceState;
        this.presenceLabelCaps = str6;
        this.isPaused = z;
        this.memoryCount = i;
        this.memories = choiceList;
        this.pastCalls = choiceList2;
        this.pastCallsLoading = z2;
        this.stats = agentStats;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentProfileUiState)) {
            return false;
        }
        AgentProfileUiState agentProfileUiState = (AgentProfileUiState) obj;
        // Fields are compared in constructor order, and the first mismatch returns false. persona
        // and presence are compared by identity; the rest use equals or Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (!this.phase.equals(agentProfileUiState.phase) || !Intrinsics.areEqual(this.agentId, agentProfileUiState.agentId) || this.persona != agentProfileUiState.persona || !this.nameCaps.equals(agentProfileUiState.nameCaps) || !Intrinsics.areEqual(this.roleCaps, agentProfileUiState.roleCaps) || !this.accentCaps.equals(agentProfileUiState.accentCaps) || !this.blurb.equals(agentProfileUiState.blurb) || this.presence != agentProfileUiState.presence || !this.presenceLabelCaps.equals(agentProfileUiState.presenceLabelCaps) || this.isPaused != agentProfileUiState.isPaused || this.memoryCount != agentProfileUiState.memoryCount || !Intrinsics.areEqual(this.memories, agentProfileUiState.memories) || !Intrinsics.areEqual(this.pastCalls, agentProfileUiState.pastCalls) || this.pastCallsLoading != agentProfileUiState.pastCallsLoading || !Intrinsics.areEqual(this.stats, agentProfileUiState.stats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers fourteen of the fifteen fields and boxes isPaused, memoryCount and
        // pastCallsLoading. stats is left out here and added below.
        int iM5 = java.util.Objects.hash(this.phase, this.agentId, this.persona, this.nameCaps, this.roleCaps, this.accentCaps, this.blurb, this.presence, this.presenceLabelCaps, this.isPaused, this.memoryCount, this.memories, this.pastCalls, this.pastCallsLoading);
        AgentStats agentStats = this.stats;
        // The stats hash is added without a multiplier, and a null stats contributes 0, so
        // snapshots that are equal still hash equally.
        return iM5 + (agentStats == null ? 0 : agentStats.hashCode());
    }

    @Override
    public final String toString() {
        // Output lists every field in constructor order, for example ending in ", stats=null)"
        // when stats is absent.
        StringBuilder sb = new StringBuilder("AgentProfileUiState(phase=");
        sb.append(this.phase);
        sb.append(", agentId=");
        sb.append(this.agentId);
        sb.append(", persona=");
        sb.append(this.persona);
        sb.append(", nameCaps=");
        sb.append(this.nameCaps);
        sb.append(", roleCaps=");
        sb.append(this.roleCaps).append(", accentCaps=").append(this.accentCaps).append(", blurb=");
        sb.append(this.blurb);
        sb.append(", presence=");
        sb.append(this.presence);
        sb.append(", presenceLabelCaps=");
        sb.append(this.presenceLabelCaps);
        sb.append(", isPaused=");
        sb.append(this.isPaused);
        sb.append(", memoryCount=");
        sb.append(this.memoryCount);
        sb.append(", memories=");
        sb.append(this.memories);
        sb.append(", pastCalls=");
        sb.append(this.pastCalls);
        sb.append(", pastCallsLoading=");
        sb.append(this.pastCallsLoading);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(")");
        return sb.toString();
    }

    /** The companion the class holds; it has no members of its own. */
    public static final class Companion {
    }
}
