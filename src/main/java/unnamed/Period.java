package unnamed;

/**
 * Reset period of a feature's quota.
 */
public enum Period {
    DAY,
    MONTH
}
