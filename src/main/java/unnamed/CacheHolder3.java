/*
 * Holds one composition-local key whose default value comes from a `ResourceSupplier` built with
 * 24.
 */
package unnamed;

public abstract class CacheHolder3 {
    public static final CompositionLocalKey cache = new CompositionLocalKey(
            new ResourceSupplier(24)
    );
}
