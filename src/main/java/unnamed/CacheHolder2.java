/*
 * Holds a single CacheStore, built from a ServiceLocator when the class initializes.
 */
package unnamed;

public abstract class CacheHolder2 {
    public static final CacheStore cache;

    static {
        ServiceLocator trackers = new ServiceLocator(16);
        cache = new CacheStore(trackers);
    }
}
