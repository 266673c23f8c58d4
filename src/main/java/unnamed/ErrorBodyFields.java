/*
 * Value holder for an error body's optional code and message strings, with equality, hashing and
 * toString that tolerate null in either field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorBodyFields {
    public final String code;
    public final String message;

    public ErrorBodyFields(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The hash is codeHash*31 + messageHash, where null counts as 0. Both fields null gives 0, and
     * a null code with message "x" gives "x".hashCode().
     */
    public final int hashCode() {
        String code = this.code;
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String message = this.message;
        return hashCode + (message != null ? message.hashCode() : 0);
    }

    public final String toString() {
        return "ErrorBodyFields(code=" + this.code + ", message=" + this.message + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorBodyFields)) {
            return false;
        }
        ErrorBodyFields fields = (ErrorBodyFields) other;
        // Either field may be null, and null matches only null.
        if (!Intrinsics.areEqual(this.code, fields.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, fields.message);
    }
}
