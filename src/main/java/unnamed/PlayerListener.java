/*
 * Listener whose callbacks default to no-ops, so implementers override only what they use.
 */
package unnamed;

public interface PlayerListener extends BaseListener {
    default void onStateChanged(LayoutCoordinates state) {}
    default void onPositionChanged(long position) {}
}
