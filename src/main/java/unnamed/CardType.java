package unnamed;

/**
 * Kind of practice card.
 */
public enum CardType {
    FLASHCARD,
    CLOZE,
    SHADOWING,
    UNKNOWN
}
