/*
 * Fixes DEFAULT_VALUE at zero and builds one Placeholder during class loading, discarding it.
 */
package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Placeholder(0);
    }
}
