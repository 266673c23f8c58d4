package unnamed;

/**
 * Two score kinds; constant order fixes ordinal values.
 */
public enum ScoreType {
    PRONUNCIATION,
    ACCURACY
}
