/*
 * Value object of three required strings, unavailable, noAccount and cancelled, with equality on
 * all three, a hash and a string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInMessages {
    public final String unavailable;
    public final String noAccount;
    public final String cancelled;

    public GoogleSignInMessages(String unavailable, String noAccount, String cancelled) {
        // All three must be non-null, because getClass throws NullPointerException before any
        // field is assigned.
        unavailable.getClass();
        noAccount.getClass();
        cancelled.getClass();
        this.unavailable = unavailable;
        this.noAccount = noAccount;
        this.cancelled = cancelled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleSignInMessages)) return false;
        GoogleSignInMessages that = (GoogleSignInMessages) other;
        // Intrinsics.areEqual is null-safe equality, and it treats two nulls as equal.
        if (!Intrinsics.areEqual(this.unavailable, that.unavailable)) return false;
        if (!Intrinsics.areEqual(this.noAccount, that.noAccount)) return false;
        if (!Intrinsics.areEqual(this.cancelled, that.cancelled)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to (unavailable*31 + noAccount)*31 + cancelled, which is the usual 31-multiplier
        // chain in field order.
        return (this.cancelled.hashCode() + (this.unavailable.hashCode() * 31 + this.noAccount.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "GoogleSignInMessages(unavailable=" + this.unavailable + ", noAccount=" + this.noAccount + ", cancelled=" + this.cancelled + ")";
    }
}
