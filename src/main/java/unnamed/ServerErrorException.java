/*
 * AppException for server errors, passing the message and a fixed second argument of 0 to the
 * superclass.
 */
package unnamed;

public final class ServerErrorException extends AppException {
    public ServerErrorException(String str) {
        super(str, 0);
    }
}
