/*
 * Lists the five activity kinds: Coach, Chat, Call, Meeting and Start.
 */
package unnamed;

public enum ActivityType {
    Coach,
    Chat,
    Call,
    Meeting,
    Start;

    ActivityType() {}
}
