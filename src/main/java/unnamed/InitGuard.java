/*
 * Loading this class sets VALUE to 0 and runs InitRegistry.shared.init once.
 */
package unnamed;

public abstract class InitGuard {
    public static final int VALUE;

    static {
        VALUE = 0;
        InitRegistry.shared.init();
    }
}
