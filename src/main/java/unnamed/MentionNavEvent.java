/*
 * Value event carrying an agent id and a persona string, compared and hashed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MentionNavEvent {
    public final String agentId;
    public final String persona;

    public MentionNavEvent(String agentId, String persona) {
        // Both fields are required; getClass() throws NullPointerException on a null argument.
        agentId.getClass();
        persona.getClass();
        this.agentId = agentId;
        this.persona = persona;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentionNavEvent)) {
            return false;
        }
        MentionNavEvent mentionNavEvent = (MentionNavEvent) obj;
        if (!Intrinsics.areEqual(this.agentId, mentionNavEvent.agentId)) {
            return false;
        }
        return Intrinsics.areEqual(this.persona, mentionNavEvent.persona);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the agentId hash plus the persona hash, so swapping the two strings
        // generally changes it.
        return this.persona.hashCode() + (this.agentId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MentionNavEvent(agentId=" + this.agentId + ", persona=" + this.persona + ")";
    }
}
