/*
 * Represents a load state carrying a non-null error message, with equality, hashing and the
 * Error(messageText=...) string form based only on that message.
 */
package unnamed;

public final class ErrorState implements LoadState {
    public final String messageText;

    public ErrorState(String str) {
        // Fails with NullPointerException on a null message, which lets hashCode call
        // messageText.hashCode without a check.
        str.getClass();
        this.messageText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (!Equality.areEqual(this.messageText, errorState.messageText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messageText.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils2.concat("Error(messageText=", this.messageText, ")");
    }
}
