/*
 * Three load states: in progress, finished, and failed.
 */
package unnamed;

public enum LoadState6 {
    Loading,
    Ready,
    Error
}
