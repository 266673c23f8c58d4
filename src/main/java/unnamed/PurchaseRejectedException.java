package unnamed;

public final class PurchaseRejectedException extends Exception {
    public final PurchaseResult purchase;

    public PurchaseRejectedException(PurchaseResult result) {
        // concat throws NullPointerException for a null reason, so this exception is never built
        // without one.
        super("Purchase rejected: ".concat(result.reason));
        this.purchase = result;
    }
}
