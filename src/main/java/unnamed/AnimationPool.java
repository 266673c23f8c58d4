/*
 * Creates a single shared vr0 at class load, built from a ValueFactory.
 */
package unnamed;

public abstract class AnimationPool {
    public static final vr0 defaultPool;

    static {
        ValueFactory factory = new ValueFactory(23);
        defaultPool = new vr0(factory);
    }
}
