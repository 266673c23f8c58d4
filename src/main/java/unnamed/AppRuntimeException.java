/*
 * Unchecked exception that carries a message and, when given, the cause it wraps.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(final String message) {
        super(message);
    }

    public AppRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
