/*
 * Immutable error event holding a code and a message, with value equality: two results are equal
 * exactly when both strings are equal, and hashCode mixes the same two fields.
 */
package unnamed;

public final class ErrorResult implements AgentEvent {
    public final String code;
    public final String message;

    public ErrorResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        ErrorResult other = (ErrorResult) o;
        // code and message are dereferenced here and in hashCode, so a null in either makes these
        // calls throw NullPointerException.
        if (this.code.equals(other.code) && this.message.equals(other.message)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Error(code=", this.code, ", message=", this.message, ")");
    }
}
