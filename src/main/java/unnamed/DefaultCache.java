/*
 * Holds one shared static BoundedStore built with capacity argument 3.
 */
package unnamed;

public abstract class DefaultCache {

    public static final BoundedStore defaultSink = new BoundedStore(3);
}
