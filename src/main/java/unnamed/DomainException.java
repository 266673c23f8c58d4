/*
 * Checked exception for domain errors, with empty, message-only, and message-plus-cause
 * constructors.
 */
package unnamed;

public final class DomainException extends Exception {
    public DomainException() {
    }

    public DomainException(String str) {
        super(str);
    }

    public DomainException(String str, Throwable th) {
        super(str, th);
    }
}
