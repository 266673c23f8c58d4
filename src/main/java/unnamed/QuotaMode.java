package unnamed;

/**
 * The user's plan.
 */
public enum QuotaMode {
    FREE,
    PRO,
    TRIAL
}
