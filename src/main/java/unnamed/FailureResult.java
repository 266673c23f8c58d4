/*
 * Result that carries a thrown error; toString prints FAILURE (message), or FAILURE (null) when
 * the message is null.
 */
package unnamed;

public final class FailureResult extends ResultBase {

    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }

    public final String toString() {
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
