/*
 * A checked exception that carries a message and, optionally, the throwable that caused it.
 */
package unnamed;

public final class SetupException extends Exception
{
    public SetupException(final String message, final Throwable exception) {
        super(message, exception);
    }

    public SetupException(final String message) {
        super(message);
    }
}
