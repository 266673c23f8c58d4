/*
 * Immutable UI state holding the typed text, a submitting flag and an optional error message, with
 * a mask-driven copy helper.
 */
package unnamed;

public final class Confirming implements UiMessage {
    public final String typed;
    public final boolean isSubmitting;
    public final String errorMessage;

    /**
     * The constructor order is typed, errorMessage, isSubmitting, unlike the copy helper's order
     * of typed, isSubmitting, errorMessage.
     */
    public Confirming(String typed, String errorMessage, boolean isSubmitting) {
        this.typed = typed;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
    }

    /**
     * A set mask bit keeps the source value: bit 1 keeps typed and bit 2 keeps isSubmitting.
     * errorMessage is always taken from the argument. Example: mask 3 with error "x" keeps the old
     * typed and isSubmitting values and sets the error to "x".
     */
    public static Confirming copy(Confirming confirming, String typed, boolean isSubmitting, String errorMessage, int mask) {
        if ((mask & 1) != 0) {
            typed = confirming.typed;
        }
        if ((mask & 2) != 0) {
            isSubmitting = confirming.isSubmitting;
        }
        confirming.getClass();
        return new Confirming(typed, errorMessage, isSubmitting);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Confirming) {
                Confirming confirming = (Confirming) obj;
                // typed is dereferenced directly, so a null typed throws here; errorMessage may be
                // null.
                if (this.typed.equals(confirming.typed) && this.isSubmitting == confirming.isSubmitting && Equality.areEqual(this.errorMessage, confirming.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils2.hashWithFlag(this.typed.hashCode() * 31, 31, this.isSubmitting);
        String str = this.errorMessage;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Confirming(typed=");
        sb.append(this.typed);
        sb.append(", isSubmitting=");
        sb.append(this.isSubmitting);
        sb.append(", errorMessage=");
        return HashUtils2.appendTail(sb, this.errorMessage, ")");
    }
}
