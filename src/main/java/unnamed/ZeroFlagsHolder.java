/*
 * Holds a zero flag constant. Loading the class also constructs a FlagsInitializer(0) and discards
 * it.
 */
package unnamed;

public abstract class ZeroFlagsHolder {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        new FlagsInitializer(0);
    }
}
