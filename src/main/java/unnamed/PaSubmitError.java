/*
 * Immutable meeting event holding a request id and a code, compared by value over both strings.
 */
package unnamed;

public final class PaSubmitError implements MeetingEvent {
    public final String requestId;

    public final String code;

    public PaSubmitError(String requestId, String code) {
        this.requestId = requestId;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaSubmitError)) {
            return false;
        }
        PaSubmitError that = (PaSubmitError) other;
        return this.requestId.equals(that.requestId) && this.code.equals(that.code);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as requestId.hashCode()*31 + code.hashCode(), the same fields equals
        // compares. A null field on this object throws here and in equals.
        return (this.requestId.hashCode() * 31) + this.code.hashCode();
    }

    @Override
    public final String toString() {
        return "PaSubmitError(requestId=" + this.requestId + ", code=" + this.code + ")";
    }
}
