/*
 * Four states in declared order: QUIET, WORKING, SLOW, GAVE_UP.
 */
package unnamed;

public enum ThinkingState {
    QUIET,
    WORKING,
    SLOW,
    GAVE_UP;

    ThinkingState() {
    }
}
