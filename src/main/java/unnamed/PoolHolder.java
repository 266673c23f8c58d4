/*
 * Single shared LogTag instance, created with argument 2 when the class loads.
 */
package unnamed;

public abstract class PoolHolder {
    public static final LogTag defaultPool = new LogTag(2);
}
