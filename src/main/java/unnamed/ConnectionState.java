/*
 * Lists five connection states, including reconnecting, dropped and cap-reached.
 */
package unnamed;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DROPPED,
    CAP_REACHED
}
