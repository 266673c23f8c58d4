/*
 * Value type for a card's origin: its kind, label, thread id and agent persona, any of which may
 * be null. PracticeLabels uses a non-blank label as the card header and carries agentPersona into
 * the deck item.
 */
package unnamed;

import java.util.Objects;

/**
 * Where a practice card's material came from.
 */
public final class PracticeSource {
    public final ConversationKind2 kind;
    public final String label;
    public final String threadId;
    public final String agentPersona;

    public PracticeSource(ConversationKind2 kind, String label, String threadId, String agentPersona) {
        this.kind = kind;
        this.label = label;
        this.threadId = threadId;
        this.agentPersona = agentPersona;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PracticeSource)) {
            return false;
        }
        PracticeSource o = (PracticeSource) other;
        // All four fields are compared with the null-safe Objects.equals.
        return Objects.equals(kind, o.kind)
                && Objects.equals(label, o.label)
                && Objects.equals(threadId, o.threadId)
                && Objects.equals(agentPersona, o.agentPersona);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields in order with 31 as the multiplier, matching equals.
        int result = Objects.hashCode(kind);
        result = result * 31 + Objects.hashCode(label);
        result = result * 31 + Objects.hashCode(threadId);
        result = result * 31 + Objects.hashCode(agentPersona);
        return result;
    }

    @Override
    public String toString() {
        return "PracticeSource(kind=" + kind + ", label=" + label + ", threadId=" + threadId + ", agentPersona=" + agentPersona + ")";
    }
}
