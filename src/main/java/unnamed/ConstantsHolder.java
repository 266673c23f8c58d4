/*
 * Keeps a single FloatSpec built with 27, created once at class load and shared by all readers.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final FloatSpec defaultSpec = new FloatSpec(27);
}
