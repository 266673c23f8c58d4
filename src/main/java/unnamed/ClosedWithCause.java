/*
 * A channel failure that carries an optional Throwable, with equality, hashing and text all based
 * only on that cause.
 */
package unnamed;

public final class ClosedWithCause extends ChannelFailure {
    public final Throwable cause;

    public ClosedWithCause(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedWithCause) {
            ClosedWithCause closedWithCause = (ClosedWithCause) other;
            // The comparison is null-safe, so two instances with null causes are equal.
            if (Equality.areEqual(this.cause, closedWithCause.cause)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        // A null cause hashes to 0, which matches the null-safe equality above.
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
