package unnamed;

/**
 * Kind of phrase a flashcard teaches.
 */
public enum PhraseKind {
    IDIOM,
    PHRASAL_VERB,
    UNKNOWN
}
