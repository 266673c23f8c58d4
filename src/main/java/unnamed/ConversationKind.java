/*
 * Enumerates four conversation kinds, the last of them UNKNOWN.
 */
package unnamed;

public enum ConversationKind {
    VOICE_CALL,
    MEETING,
    DM_VOICE_MEMO,
    UNKNOWN;
}
