/*
 * Six conversation kinds, from VOICE_CALL to a closing UNKNOWN value.
 */
package unnamed;

public enum ConversationKind2 {
    VOICE_CALL,
    MEETING,
    DM,
    TRANSLATE,
    MISTAKE,
    UNKNOWN;

    private ConversationKind2() {
    }
}
