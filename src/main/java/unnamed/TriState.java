/*
 * Three-valued state whose third constant is kept apart from Yes and No.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized;

    TriState() {
    }
}
