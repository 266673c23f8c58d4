/*
 * Enumerates four recording states, ordinals 0 for Idle through 3 for Disabled.
 */
package unnamed;

public enum RecordingState {
    Idle,
    Recording,
    Processing,
    Disabled
}
