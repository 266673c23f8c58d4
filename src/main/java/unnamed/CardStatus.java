package unnamed;

/**
 * Progress state of a practice card.
 */
public enum CardStatus {
    PENDING,
    COMPLETED
}
