package unnamed;

/**
 * Skill a practice card trains.
 */
public enum Skill {
    VOCABULARY,
    GRAMMAR,
    PRONUNCIATION,
    UNKNOWN
}
