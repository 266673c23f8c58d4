/*
 * ResultState for a skipped outcome, holding a non-null SkipReason.
 */
package unnamed;

public final class SkippedResult implements ResultState {
    public final SkipReason reason;

    public SkippedResult(SkipReason skipReason) {
        skipReason.getClass();
        this.reason = skipReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkippedResult)) {
            return false;
        }
        // Reasons are compared by identity, so two results are equal only when they hold the same
        // SkipReason instance.
        return this.reason == ((SkippedResult) obj).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Skipped(reason=" + this.reason + ")";
    }
}
