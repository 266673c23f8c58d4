/*
 * A callback base for a socket connection. Text and binary messages arrive through two onMessage
 * overloads. Closing and closed report a code and a reason, and failure passes the throwable and
 * the response.
 */
package unnamed;

public abstract class SocketEventListener {

    public abstract void onOpen(SocketConnection connection, HttpResponse3 response);

    public abstract void onMessage(SocketConnection connection, String text);

    public abstract void onMessage(SocketConnection connection, ByteBlock bytes);

    public abstract void onClosing(SocketConnection connection, int code, String reason);

    public abstract void onClosed(SocketConnection connection, int code, String reason);

    public abstract void onFailure(SocketConnection connection, Throwable throwable, HttpResponse3 response);
}
