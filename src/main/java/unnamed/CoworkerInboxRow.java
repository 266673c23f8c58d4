package unnamed;

/**
 * Value type for one inbox row. equals, hashCode and toString cover all twelve fields in
 * constructor order, so a new field needs adding to all three.
 */
public final class CoworkerInboxRow {
    public final String threadId;
    public final String agentId;
    public final Persona persona;
    public final String nameCaps;
    public final String roleCaps;
    public final String preview;
    public final String timestampCaps;
    public final int unreadCount;
    public final boolean isTyping;
    public final boolean isOoo;
    public final boolean isPaused;
    public final PresenceState status;

    public CoworkerInboxRow(String threadId, String agentId, Persona persona, String nameCaps, String roleCaps, String preview, String timestampCaps, int unreadCount, boolean isTyping, boolean isOoo, boolean isPaused, PresenceState status) {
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
        if (this != other) {
            if (other instanceof CoworkerInboxRow) {
                CoworkerInboxRow row = (CoworkerInboxRow) other;
                // persona and status are compared by reference. nameCaps, preview and
                // timestampCaps are compared with equals, so they must be non-null for comparison.
                if (bb2.B0(threadId, row.threadId) && bb2.B0(agentId, row.agentId) && persona == row.persona
                        && nameCaps.equals(row.nameCaps) && bb2.B0(roleCaps, row.roleCaps)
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
        // hashCode calls threadId, persona and status directly. A row with any of these null
        // cannot be hashed, and putting it in a hashed collection fails.
        int hash = DataClassSupport.hashField(threadId.hashCode() * 31, agentId, 31);
        int hash1 = DataClassSupport.hashField(DataClassSupport.hashField(DataClassSupport.hashField(DataClassSupport.hashField((persona.hashCode() + hash) * 31, nameCaps, 31), roleCaps, 31), preview, 31), timestampCaps, 31);
        int hash2 = DataClassSupport.hashFlag(DataClassSupport.hashFlag(DataClassSupport.hashFlag(HashSupport.mixInt(unreadCount, hash1, 31), 31, isTyping), 31, isOoo), 31, isPaused);
        return status.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = DataClassSupport.newBuilder("CoworkerInboxRow(threadId=", threadId, ", agentId=", agentId, ", persona=");
        builder.append(persona);
        builder.append(", nameCaps=");
        builder.append(nameCaps);
        builder.append(", roleCaps=");
        ToStringSupport.appendFields(builder, roleCaps, ", preview=", preview, ", timestampCaps=");
        DataClassSupport.appendStringAndInt(builder, timestampCaps, ", unreadCount=", unreadCount, ", isTyping=");
        DataClassSupport.appendFlags(builder, isTyping, ", isOoo=", isOoo, ", isPaused=");
        return builder.append(isPaused).append(", status=").append(status).append(")").toString();
    }
}
