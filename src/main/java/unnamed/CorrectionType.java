package unnamed;

/**
 * Kind of a grammar/vocabulary correction.
 */
public enum CorrectionType {
    GRAMMAR,
    VOCAB,
    USAGE
}
