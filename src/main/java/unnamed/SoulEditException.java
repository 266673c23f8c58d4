/*
 * API exception that records an error code and an HTTP status, and builds its message from both.
 * equals and hashCode depend only on those two fields, so two separate instances with the same
 * code and status compare equal. toString returns the Other(code=..., httpStatus=...) form instead
 * of the message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SoulEditException extends ApiException {

    public final String code;
    public final int httpStatus;

    public SoulEditException(final String code, final int httpStatus) {
        super("Soul edit failed: " + code + " (HTTP " + httpStatus + ").");
        this.code = code;
        this.httpStatus = httpStatus;
    }

    public String toString() {
        return "Other(code=" + code + ", httpStatus=" + httpStatus + ")";
    }

    public int hashCode() {
        // hashCode dereferences code, so it requires a non-null code. For example, code hash 10
        // with status 404 gives 10 × 31 + 404 = 714.
        return Integer.hashCode(httpStatus) + code.hashCode() * 31;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SoulEditException)) return false;
        final SoulEditException o = (SoulEditException) other;
        return Intrinsics.areEqual(code, o.code) && httpStatus == o.httpStatus;
    }

}
