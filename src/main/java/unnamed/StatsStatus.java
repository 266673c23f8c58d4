package unnamed;

/**
 * Whether enough speech was scored for phoneme statistics.
 */
public enum StatsStatus {
    OK,
    ALL_GOOD,
    NOT_ENOUGH_DATA
}
