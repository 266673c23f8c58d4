/*
 * An immutable value record describing one agent: its id, a persona value and four display
 * strings. Equality, hashing and the printed form cover all six fields, so two entries match only
 * when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AgentEntry {

    public final String agentId;
    public final Level2 persona;
    public final String displayNameCaps;
    public final String roleCaps;
    public final String accentCaps;
    public final String blurb;

    public AgentEntry(String agentId, Level2 persona, String displayNameCaps,
                      String roleCaps, String accentCaps, String blurb) {
        // The getClass call throws NullPointerException on a null agentId, and it is the only
        // argument checked. equals and hashCode still call methods on the other four strings, so
        // those must be non-null too.
        agentId.getClass();
        this.agentId = agentId;
        this.persona = persona;
        this.displayNameCaps = displayNameCaps;
        this.roleCaps = roleCaps;
        this.accentCaps = accentCaps;
        this.blurb = blurb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AgentEntry) {
                AgentEntry agentEntry = (AgentEntry) obj;
                // persona is compared by reference, while agentId goes through a null-safe check
                // and the four strings through equals.
                if (Intrinsics.areEqual(this.agentId, agentEntry.agentId)
                        && this.persona == agentEntry.persona
                        && this.displayNameCaps.equals(agentEntry.displayNameCaps)
                        && this.roleCaps.equals(agentEntry.roleCaps)
                        && this.accentCaps.equals(agentEntry.accentCaps)
                        && this.blurb.equals(agentEntry.blurb)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.agentId.hashCode() * 31;
        // The agentId hash times 31 is fed into Objects.hash with the next four fields, and that
        // result times 31 is added to the blurb hash. All six fields that equals compares are
        // included.
        int hash = java.util.Objects.hash(i, this.persona, this.displayNameCaps, this.roleCaps, this.accentCaps) * 31;
        return this.blurb.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AgentEntry(agentId=");
        builder.append(this.agentId);
        builder.append(", persona=");
        builder.append(this.persona);
        builder.append(", displayNameCaps=");
        builder.append(this.displayNameCaps).append(", roleCaps=").append(this.roleCaps).append(", accentCaps=");
        return builder.append(this.accentCaps).append(", blurb=").append(this.blurb).append(")").toString();
    }
}
