/*
 * Three choices offered after an attempt: review, start over, or make up.
 */
package unnamed;

public enum PostAttemptAction {
    REVIEW,
    START_OVER,
    MAKE_UP;

    PostAttemptAction() {
    }
}
