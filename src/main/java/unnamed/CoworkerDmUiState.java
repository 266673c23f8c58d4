package unnamed;

/**
 * Immutable snapshot of the coworker DM screen. equals, hashCode and toString all cover the same
 * fifteen fields in declaration order.
 */
public final class CoworkerDmUiState {
    public static final CoworkerDmUiStateCompanion Companion = new CoworkerDmUiStateCompanion();
    public final CoworkerPhase phase;
    public final String agentId;
    public final Persona persona;
    public final String nameCaps;
    public final String roleCaps;
    public final PresenceState presence;
    public final String presenceLabelCaps;
    public final boolean isPaused;
    public final boolean isAgentTyping;
    public final String composerDraft;
    public final boolean composerEnabled;
    public final ChoiceList messages;
    public final String daySeparatorCaps;
    public final boolean offlineBanner;
    public final String voiceQuotaLabel;

    public CoworkerDmUiState(CoworkerPhase phase, String agentId, Persona persona, String nameCaps, String roleCaps, PresenceState presence, String presenceLabelCaps, boolean isPaused, boolean isAgentTyping, String composerDraft, boolean composerEnabled, ChoiceList messages, String daySeparatorCaps, boolean offlineBanner, String voiceQuotaLabel) {
        // getClass() serves as a null check and throws NullPointerException for a null agentId,
        // persona, composerDraft, messages or voiceQuotaLabel.
        agentId.getClass();
        persona.getClass();
        composerDraft.getClass();
        messages.getClass();
        voiceQuotaLabel.getClass();
        // equals and hashCode also call methods on phase, nameCaps, roleCaps, presence,
        // presenceLabelCaps and daySeparatorCaps, so those must be non-null as well.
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
                // persona and presence are compared by reference, so equal values must be the same
                // instance. Any field added here must also be added to hashCode.
                if (this.phase.equals(that.phase) && Equality.areEqual(this.agentId, that.agentId) && this.persona == that.persona && this.nameCaps.equals(that.nameCaps) && this.roleCaps.equals(that.roleCaps) && this.presence == that.presence && this.presenceLabelCaps.equals(that.presenceLabelCaps) && this.isPaused == that.isPaused && this.isAgentTyping == that.isAgentTyping && Equality.areEqual(this.composerDraft, that.composerDraft) && this.composerEnabled == that.composerEnabled && Equality.areEqual(this.messages, that.messages) && this.daySeparatorCaps.equals(that.daySeparatorCaps) && this.offlineBanner == that.offlineBanner && Equality.areEqual(this.voiceQuotaLabel, that.voiceQuotaLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as a 31-multiplier chain over the fields in the same order that equals
        // checks them.
        int m = HashUtils2.combineString(this.phase.hashCode() * 31, this.agentId, 31);
        int m2 = HashUtils2.combineString(HashUtils2.combineString((this.persona.hashCode() + m) * 31, this.nameCaps, 31), this.roleCaps, 31);
        int m3 = HashUtils2.combineBoolean(HashUtils2.combineString(HashUtils2.combineBoolean(HashUtils2.combineBoolean(HashUtils2.combineString((this.presence.hashCode() + m2) * 31, this.presenceLabelCaps, 31), 31, this.isPaused), 31, this.isAgentTyping), this.composerDraft, 31), 31, this.composerEnabled);
        // voiceQuotaLabel is added last without a further multiply, and offlineBanner is the last
        // field folded into the chain.
        return this.voiceQuotaLabel.hashCode() + HashUtils2.combineBoolean(HashUtils2.combineString(Definitions.combineList(this.messages, m3, 31), this.daySeparatorCaps, 31), 31, this.offlineBanner);
    }

    @Override
    public final String toString() {
        // Output form: CoworkerDmUiState(phase=…, agentId=…, …, voiceQuotaLabel=…). It includes
        // the composer draft text.
        StringBuilder sb = new StringBuilder("CoworkerDmUiState(phase=");
        sb.append(this.phase);
        sb.append(", agentId=");
        sb.append(this.agentId);
        sb.append(", persona=");
        sb.append(this.persona);
        sb.append(", nameCaps=");
        sb.append(this.nameCaps);
        sb.append(", roleCaps=");
        sb.append(this.roleCaps);
        sb.append(", presence=");
        sb.append(this.presence);
        sb.append(", presenceLabelCaps=");
        sb.append(this.presenceLabelCaps);
        sb.append(", isPaused=");
        sb.append(this.isPaused);
        sb.append(", isAgentTyping=");
        sb.append(this.isAgentTyping);
        sb.append(", composerDraft=");
        sb.append(this.composerDraft);
        sb.append(", composerEnabled=");
        sb.append(this.composerEnabled);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", daySeparatorCaps=");
        sb.append(this.daySeparatorCaps);
        sb.append(", offlineBanner=");
        sb.append(this.offlineBanner);
        sb.append(", voiceQuotaLabel=");
        return HashUtils2.buildString(sb, this.voiceQuotaLabel, ")");
    }
}
