package unnamed;

/**
 * Persona of a crew member (server value upper-cased; unknown values map to SARAH).
 */
public enum Level2 {
    SARAH,
    JAKE,
    PRIYA,
    EMMA,
    CARLOS,
    ALEX
}
