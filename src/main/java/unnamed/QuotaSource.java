package unnamed;

/**
 * The plan tier that grants a quota.
 */
public enum QuotaSource {
    FREE,
    PRO,
    CAREER
}
