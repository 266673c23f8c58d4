/*
 * Watchdog for a socket. On timeout it closes the socket, and it builds SocketTimeoutException
 * instances for callers that report the timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketTimeout extends TimeoutWatchdog {

    @Override
    public final IOException newTimeoutException(IOException ioe) {
        // The original IOException, when given, becomes the cause so its stack trace is kept.
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (ioe != null) {
            ste.initCause(ioe);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        try {
            // Closing the socket unblocks any thread stuck reading or writing on it.
            socket.close();
        } catch (Exception e) {
            SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only assertion errors that SocketLog recognizes as socket-related are logged; all
            // others propagate.
            if (SocketLog.isSocketAssertion(e)) {
                SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }

    public SocketTimeout(Socket socket) {
        super();
        this.socket = socket;
    }

    public final Socket socket;
}
