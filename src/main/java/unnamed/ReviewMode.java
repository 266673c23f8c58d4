/*
 * Declares a three-constant enum with no fields or behaviour of its own.
 */
package unnamed;

public enum ReviewMode {
    REVIEW,
    EXIT,
    NATURAL;

    ReviewMode() {}
}
