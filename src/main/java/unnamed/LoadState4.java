/*
 * Four load states: unknown, pending, ready or failed.
 */
package unnamed;

public enum LoadState4 {
    UNKNOWN,
    PENDING,
    READY,
    FAILED;
}
