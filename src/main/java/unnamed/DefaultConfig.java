/*
 * Holds a shared cp0, built once at class load from DefaultContent.INSTANCE and fixed arguments.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final cp0 DEFAULT_VALUE;

    static {
        DefaultContent content = DefaultContent.INSTANCE;
        DEFAULT_VALUE = new cp0(content, false, -1548712596);
    }
}
