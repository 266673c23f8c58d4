/*
 * Enumerates three kinds of break: unexpected, missing and monotone.
 */
package unnamed;

public enum BreakKind {
    UNEXPECTED_BREAK,
    MISSING_BREAK,
    MONOTONE;

    BreakKind() {
    }
}
