/*
 * Holds one coworker inbox row as an immutable value: thread and agent ids, persona, display
 * texts, unread count, three status flags and presence. The constructor stores each argument as
 * given. equals, hashCode and toString each cover all twelve fields, so two rows are equal only
 * when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class CoworkerInboxRow {
    public final String threadId;
    public final String agentId;
    public final Level2 persona;
    public final String nameCaps;
    public final String roleCaps;
    public final String preview;
    public final String timestampCaps;
    public final int unreadCount;
    public final boolean isTyping;
    public final boolean isOoo;
    public final boolean isPaused;
    public final PresenceState status;

    public CoworkerInboxRow(String threadId, String agentId, Level2 persona, String nameCaps, String roleCaps, String preview, String timestampCaps, int unreadCount, boolean isTyping, boolean isOoo, boolean isPaused, PresenceState status) {
        this.threadId = threadId;
        this.agentId = agentId;
        this.persona = persona;
        this.nameCaps = nameCaps;
        this.roleCaps = roleCaps;
        this.preview = preview;
        this.timestampCaps = timestampCaps;
        this.unreadCount = unreadCount;
        this.isTyping = isTyping;
        this.isOoo = isOoo;
        this.isPaused = isPaused;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise only another CoworkerInboxRow can match.
        if (this != other) {
            if (other instanceof CoworkerInboxRow) {
                CoworkerInboxRow row = (CoworkerInboxRow) other;
                // threadId, agentId and roleCaps go through null-safe Intrinsics.areEqual.
                // nameCaps, preview and timestampCaps are called with equals on this row, so those
                // three must be non-null here or a NullPointerException follows. persona and
                // status are compared by reference, and the remaining fields are primitives.
                if (Intrinsics.areEqual(threadId, row.threadId) && Intrinsics.areEqual(agentId, row.agentId) && persona == row.persona
                        && nameCaps.equals(row.nameCaps) && Intrinsics.areEqual(roleCaps, row.roleCaps)
                        && preview.equals(row.preview) && timestampCaps.equals(row.timestampCaps)
                        && unreadCount == row.unreadCount && isTyping == row.isTyping && isOoo == row.isOoo
                        && isPaused == row.isPaused && status == row.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result * 31 + field hash, with Objects.hashCode
        // giving 0 for null; int overflow simply wraps. Booleans add 1231 for true and 1237 for
        // false, and unreadCount adds itself, so rows equal under equals always hash alike.
        int result = Objects.hashCode(this.threadId);
        result = result * 31 + Objects.hashCode(this.agentId);
        result = result * 31 + Objects.hashCode(this.persona);
        result = result * 31 + Objects.hashCode(this.nameCaps);
        result = result * 31 + Objects.hashCode(this.roleCaps);
        result = result * 31 + Objects.hashCode(this.preview);
        result = result * 31 + Objects.hashCode(this.timestampCaps);
        result = result * 31 + Integer.hashCode(this.unreadCount);
        result = result * 31 + Boolean.hashCode(this.isTyping);
        result = result * 31 + Boolean.hashCode(this.isOoo);
        result = result * 31 + Boolean.hashCode(this.isPaused);
        result = result * 31 + Objects.hashCode(this.status);
        return result;
    }

    @Override
    public final String toString() {
        // Renders every field in declaration order inside "CoworkerInboxRow(...)", and null fields
        // print as "null".
        return "CoworkerInboxRow(threadId=" + this.threadId + ", agentId=" + this.agentId + ", persona=" + this.persona + ", nameCaps=" + this.nameCaps + ", roleCaps=" + this.roleCaps + ", preview=" + this.preview + ", timestampCaps=" + this.timestampCaps + ", unreadCount=" + this.unreadCount + ", isTyping=" + this.isTyping + ", isOoo=" + this.isOoo + ", isPaused=" + this.isPaused + ", status=" + this.status + ")";
    }
}
