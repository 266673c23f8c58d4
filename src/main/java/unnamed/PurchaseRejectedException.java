/*
 * Checked exception that keeps the purchase error code. Its message is "Purchase rejected: "
 * followed by the code's pattern.
 */
package unnamed;

public final class PurchaseRejectedException extends Exception {
    public final PurchaseErrorCode purchase;

    public PurchaseRejectedException(PurchaseErrorCode result) {
        // A null result throws NullPointerException here, because pattern is read before the field
        // is set.
        super("Purchase rejected: ".concat(result.pattern));
        this.purchase = result;
    }
}
