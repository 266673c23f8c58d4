package unnamed;

/**
 * Holds a single product.
 */
public final class ProductHolder {
    public final StoreProduct details;

    /**
     * details is stored as given, without a null check.
     */
    public ProductHolder(StoreProduct details) {
        this.details = details;
    }
}
