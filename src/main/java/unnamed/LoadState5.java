/*
 * Three load outcomes: in progress, finished, or failed.
 */
package unnamed;

public enum LoadState5 {
    Loading,
    Loaded,
    Failed
}
