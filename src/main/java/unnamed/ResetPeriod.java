package unnamed;

/**
 * When a quota refills.
 */
public enum ResetPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    NEVER
}
