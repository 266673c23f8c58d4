/*
 * Analytics event "voice_call_started" carrying the agent slug and an entry point that is always
 * "dm". equals checks both fields with bb2.B0, and hashCode and toString cover both.
 */
package unnamed;

public final class VoiceCallStarted extends AnalyticsEvent {
    public static final VoiceCallCompanion2 Companion = new VoiceCallCompanion2();
    public final String agentSlug;
    public final String entryPoint;

    public VoiceCallStarted(String agentSlug) {
        // The "dm" entry point is fixed in the property map and in the field alike, so the only
        // value a caller supplies is the agent slug.
        super("voice_call_started", MapFactory.of(new KeyValue("agent_slug", agentSlug), new KeyValue("entry_point", "dm")));
        String entry = "dm";
        this.agentSlug = agentSlug;
        this.entryPoint = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }if(!(other instanceof VoiceCallStarted)) {
            return false;
        }if(!bb2.B0(this.agentSlug, ((VoiceCallStarted)other).agentSlug)) {
            return false;
        }if(!bb2.B0(this.entryPoint, ((VoiceCallStarted)other).entryPoint)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // agentSlug is dereferenced, so a null slug makes hashCode throw.
        int hashCode = this.agentSlug.hashCode();
        return hashCode * 31 + this.entryPoint.hashCode();
    }

    @Override
    public final String toString() {
        String prefix = "VoiceCallStarted(agentSlug=";
        String entryLabel = ", entryPoint=";
        return HashUtils.concat(prefix, this.agentSlug, entryLabel, this.entryPoint, ")");
    }
}
