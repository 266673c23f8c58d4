/*
 * Adds a pending flag and a TriState owner to PressState.
 */
package unnamed;

public final class OwnerState extends PressState {
    public boolean pending;
    public TriState owner;
}
