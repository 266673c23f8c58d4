/*
 * Success case of PurchaseResult that holds the purchase token and the product id, with value
 * equality over both.
 */
package unnamed;

public final class PurchaseSucceeded implements PurchaseResult {
    public final String purchaseToken;
    public final String productId;

    public PurchaseSucceeded(String str, String str2) {
        this.purchaseToken = str;
        this.productId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseSucceeded) {
                PurchaseSucceeded purchaseSucceeded = (PurchaseSucceeded) obj;
                if (this.purchaseToken.equals(purchaseSucceeded.purchaseToken) && this.productId.equals(purchaseSucceeded.productId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the token hash plus the product id hash, which matches the two
        // fields that equals compares.
        return this.productId.hashCode() + (this.purchaseToken.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, PurchaseSucceeded(purchaseToken=abc, productId=pro).
        return StringHelper.concat("PurchaseSucceeded(purchaseToken=", this.purchaseToken, ", productId=", this.productId, ")");
    }
}
