/*
 * Validation result carrying the rejected code, with value equality based on that code alone.
 */
package unnamed;

public final class InvalidCode implements CodeValidation {
    public final String code;

    public InvalidCode(String code) {
        // code must be non-null, because equals and hashCode call methods on it directly.
        this.code = code;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof unnamed.InvalidCode) {
            unnamed.InvalidCode other = (unnamed.InvalidCode)object;
            if (this.code.equals(other.code)) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the raw code, so "AB12" gives Invalid(code=AB12).
        return "Invalid(code=" + this.code + ")";
    }
}
