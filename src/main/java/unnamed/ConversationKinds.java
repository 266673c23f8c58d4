package unnamed;

/**
 * Parsers for {@link ConversationKind} (an app helper that shared an R8 holder with unrelated code).
 */
public final class ConversationKinds {
    private ConversationKinds() {
    }

    /** The conversation kind of a pronunciation surface ("CALL", "MEETING", "DM_VOICE_MEMO"); UNKNOWN otherwise. */
    public static ConversationKind parseMeetingType(String surface) {
        if (surface == null) {
            return ConversationKind.UNKNOWN;
        }
        switch (surface) {
            case "CALL":
            case "VOICE_CALL":
                return ConversationKind.VOICE_CALL;
            case "MEETING":
                return ConversationKind.MEETING;
            case "DM_VOICE_MEMO":
                return ConversationKind.DM_VOICE_MEMO;
            default:
                return ConversationKind.UNKNOWN;
        }
    }
}
