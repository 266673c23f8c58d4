/*
 * Three send statuses: idle, sending in progress, or failed.
 */
package unnamed;

public enum SendState {
    Idle,
    Sending,
    Failed
}
