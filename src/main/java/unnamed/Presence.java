package unnamed;

/**
 * Online presence of an agent.
 */
public enum Presence {
    ONLINE,
    AWAY,
    TYPING,
    OFFLINE
}
