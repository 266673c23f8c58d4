/*
 * Holds one coworker agent as thirteen public final fields set once by the constructor, with
 * equals, hashCode and toString written out over all of them. The crew profile screen and view
 * model read it. The soul shown is soulLabel or a non-blank soulTextOverride, and soulId and
 * availableSouls fill the editor's choices.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * A coworker agent of the user's crew, mapped from AgentDto.
 */
public final class CrewMember {
    public final String agentId;
    public final Level2 persona;
    public final String displayName;
    public final String role;
    public final Accent accent;
    public final String avatarUrl;
    public final String statusMessage;
    public final Presence presence;
    /**
     * Compared with each offered Soul's soulId to mark the current soul in the editor when no
     * change is pending.
     */
    public final String soulId;
    public final String soulLabel;
    /**
     * When not blank, the crew list shows this text in place of soulLabel. startEditing puts it
     * into the editor's field, with null as empty.
     */
    public final String soulTextOverride;
    /**
     * A raw List: the editor keeps only its Soul elements, so anything else in it is never
     * offered.
     */
    public final List availableSouls;
    public final AgentStats stats;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public CrewMember(String agentId, Level2 persona, String displayName, String role, Accent accent, String avatarUrl, String statusMessage, Presence presence, String soulId, String soulLabel, String soulTextOverride, List availableSouls, AgentStats stats) {
        this.agentId = agentId;
        this.persona = persona;
        this.displayName = displayName;
        this.role = role;
        this.accent = accent;
        this.avatarUrl = avatarUrl;
        this.statusMessage = statusMessage;
        this.presence = presence;
        this.soulId = soulId;
        this.soulLabel = soulLabel;
        this.soulTextOverride = soulTextOverride;
        this.availableSouls = availableSouls;
        this.stats = stats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrewMember)) {
            return false;
        }
        CrewMember o = (CrewMember) other;
        // Two members are equal only when all thirteen fields match through Objects.equals, so two
        // nulls match and the lists compare element by element.
        return Objects.equals(agentId, o.agentId)
                && Objects.equals(persona, o.persona)
                && Objects.equals(displayName, o.displayName)
                && Objects.equals(role, o.role)
                && Objects.equals(accent, o.accent)
                && Objects.equals(avatarUrl, o.avatarUrl)
                && Objects.equals(statusMessage, o.statusMessage)
                && Objects.equals(presence, o.presence)
                && Objects.equals(soulId, o.soulId)
                && Objects.equals(soulLabel, o.soulLabel)
                && Objects.equals(soulTextOverride, o.soulTextOverride)
                && Objects.equals(availableSouls, o.availableSouls)
                && Objects.equals(stats, o.stats);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step. A null
        // field adds 0, so equal members always hash alike.
        int result = Objects.hashCode(agentId);
        result = result * 31 + Objects.hashCode(persona);
        result = result * 31 + Objects.hashCode(displayName);
        result = result * 31 + Objects.hashCode(role);
        result = result * 31 + Objects.hashCode(accent);
        result = result * 31 + Objects.hashCode(avatarUrl);
        result = result * 31 + Objects.hashCode(statusMessage);
        result = result * 31 + Objects.hashCode(presence);
        result = result * 31 + Objects.hashCode(soulId);
        result = result * 31 + Objects.hashCode(soulLabel);
        result = result * 31 + Objects.hashCode(soulTextOverride);
        result = result * 31 + Objects.hashCode(availableSouls);
        result = result * 31 + Objects.hashCode(stats);
        return result;
    }

    @Override
    public String toString() {
        return "CrewMember(agentId=" + agentId + ", persona=" + persona + ", displayName=" + displayName + ", role=" + role + ", accent=" + accent + ", avatarUrl=" + avatarUrl + ", statusMessage=" + statusMessage + ", presence=" + presence + ", soulId=" + soulId + ", soulLabel=" + soulLabel + ", soulTextOverride=" + soulTextOverride + ", availableSouls=" + availableSouls + ", stats=" + stats + ")";
    }
}
