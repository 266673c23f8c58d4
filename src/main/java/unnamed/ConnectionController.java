/*
 * Forwards connect and disconnect to the source's delegate. disconnect always forwards, while
 * connect is skipped whenever source.ref holds null.
 */
package unnamed;

public final class ConnectionController implements Connectable {
    public final ConnectionSource source;

    public ConnectionController(ConnectionSource connectionSource) {
        this.source = connectionSource;
    }

    public final void disconnect() {
        this.source.delegate.disconnect();
    }

    // Only connects while a connection is currently held
    public final void connect() {
        ConnectionSource connectionSource = this.source;
        if (((Connection) connectionSource.ref.get()) != null) {
            connectionSource.delegate.connect();
        }
    }
}
