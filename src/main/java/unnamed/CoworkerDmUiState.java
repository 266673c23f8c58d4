/*
 * Immutable state holder for a coworker Dm screen. The constructor copies fifteen values into
 * final fields. equals, hashCode and toString all cover the same fifteen fields in declaration
 * order, so two snapshots built from equal inputs compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import java.util.Objects;

public final class CoworkerDmUiState {
    public static final CoworkerDmUiStateCompanion Companion = new CoworkerDmUiStateCompanion();
    public final CoworkerPhase phase;
    public final String agentId;
    public final Level2 persona;
    public final String nameCaps;
    public final String roleCaps;
    public final PresenceState presence;
    public final String presenceLabelCaps;
    public final boolean isPaused;
    public final boolean isAgentTyping;
    public final String composerDraft;
    public final boolean composerEnabled;
    public final ImmutableList messages;
    public final String daySeparatorCaps;
    public final boolean offlineBanner;
    public final String voiceQuotaLabel;

    public CoworkerDmUiState(CoworkerPhase phase, String agentId, Level2 persona, String nameCaps, String roleCaps, PresenceState presence, String presenceLabelCaps, boolean isPaused, boolean isAgentTyping, String composerDraft, boolean composerEnabled, ImmutableList messages, String daySeparatorCaps, boolean offlineBanner, String voiceQuotaLabel) {
        // getClass() throws NullPointerException on null, so agentId, persona, composerDraft,
        // messages and voiceQuotaLabel are never null after construction. The other reference
        // arguments are stored without a check.
        agentId.getClass();
        persona.getClass();
        composerDraft.getClass();
        messages.getClass();
        voiceQuotaLabel.getClass();
        this.phase = phase;
        this.agentId = agentId;
        this.persona = persona;
        this.nameCaps = nameCaps;
        this.roleCaps = roleCaps;
        this.presence = presence;
        this.presenceLabelCaps = presenceLabelCaps;
        this.isPaused = isPaused;
        this.isAgentTyping = isAgentTyping;
        this.composerDraft = composerDraft;
        this.composerEnabled = composerEnabled;
        this.messages = messages;
        this.daySeparatorCaps = daySeparatorCaps;
        this.offlineBanner = offlineBanner;
        this.voiceQuotaLabel = voiceQuotaLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CoworkerDmUiState) {
                CoworkerDmUiState that = (CoworkerDmUiState) other;
                // persona and presence are compared by reference (==). The Intrinsics.areEqual
                // fields use null-safe equals. phase and the Caps strings call equals on this
                // object's field. Any single mismatch falls through to false.
                if (this.phase.equals(that.phase) && Intrinsics.areEqual(this.agentId, that.agentId) && this.persona == that.persona && this.nameCaps.equals(that.nameCaps) && this.roleCaps.equals(that.roleCaps) && this.presence == that.presence && this.presenceLabelCaps.equals(that.presenceLabelCaps) && this.isPaused == that.isPaused && this.isAgentTyping == that.isAgentTyping && Intrinsics.areEqual(this.composerDraft, that.composerDraft) && this.composerEnabled == that.composerEnabled && Intrinsics.areEqual(this.messages, that.messages) && this.daySeparatorCaps.equals(that.daySeparatorCaps) && this.offlineBanner == that.offlineBanner && Intrinsics.areEqual(this.voiceQuotaLabel, that.voiceQuotaLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for null, and Boolean.hashCode gives 1231 for true and 1237 for
        // false. Each step multiplies by 31 and adds the next field, wrapping on int overflow.
        // Example for the last two steps: with result 0 before offlineBanner and offlineBanner
        // true, result becomes 0*31+1231=1231, then 1231*31+h=38161+h, where h is
        // voiceQuotaLabel's hash.
        int result = Objects.hashCode(this.phase);
        result = result * 31 + Objects.hashCode(this.agentId);
        result = result * 31 + Objects.hashCode(this.persona);
        result = result * 31 + Objects.hashCode(this.nameCaps);
        result = result * 31 + Objects.hashCode(this.roleCaps);
        result = result * 31 + Objects.hashCode(this.presence);
        result = result * 31 + Objects.hashCode(this.presenceLabelCaps);
        result = result * 31 + Boolean.hashCode(this.isPaused);
        result = result * 31 + Boolean.hashCode(this.isAgentTyping);
        result = result * 31 + Objects.hashCode(this.composerDraft);
        result = result * 31 + Boolean.hashCode(this.composerEnabled);
        result = result * 31 + Objects.hashCode(this.messages);
        result = result * 31 + Objects.hashCode(this.daySeparatorCaps);
        result = result * 31 + Boolean.hashCode(this.offlineBanner);
        result = result * 31 + Objects.hashCode(this.voiceQuotaLabel);
        return result;
    }

    @Override
    public final String toString() {
        // Every field is printed as name=value in declaration order, including the full message
        // list and composer draft.
        return "CoworkerDmUiState(phase=" + this.phase + ", agentId=" + this.agentId + ", persona=" + this.persona + ", nameCaps=" + this.nameCaps + ", roleCaps=" + this.roleCaps + ", presence=" + this.presence + ", presenceLabelCaps=" + this.presenceLabelCaps + ", isPaused=" + this.isPaused + ", isAgentTyping=" + this.isAgentTyping + ", composerDraft=" + this.composerDraft + ", composerEnabled=" + this.composerEnabled + ", messages=" + this.messages + ", daySeparatorCaps=" + this.daySeparatorCaps + ", offlineBanner=" + this.offlineBanner + ", voiceQuotaLabel=" + this.voiceQuotaLabel + ")";
    }
}
