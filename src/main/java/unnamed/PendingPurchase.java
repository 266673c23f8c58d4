/*
 * Purchase outcome that carries a single non-null purchase token. Equality, hashing and text
 * output all rest on that token alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PendingPurchase implements PurchaseOutcome {
    public final String purchaseToken;

    public PendingPurchase(String purchaseToken) {
        // A null token throws NullPointerException here, which lets hashCode call the token's
        // hashCode without a null check.
        purchaseToken.getClass();
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PendingPurchase)) {
                return false;
            }
            PendingPurchase that = (PendingPurchase) other;
            if (!Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.purchaseToken.hashCode();
    }

    @Override
    public final String toString() {
        // The token itself is written into the text.
        return "Pending(purchaseToken=" + this.purchaseToken + ")";
    }
}
