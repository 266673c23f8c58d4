package unnamed;

/**
 * State of the pronunciation-assessment quota.
 */
public enum QuotaStatus {
    ACTIVE,
    QUOTA_EXHAUSTED,
    USER_DISABLED
}
