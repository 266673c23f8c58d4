/*
 * Four outcomes: done, partial, missed, or no deck.
 */
package unnamed;

public enum DeckResult {
    DONE,
    PARTIAL,
    MISSED,
    NO_DECK
}
