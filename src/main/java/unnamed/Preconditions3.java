/*
 * Static helpers that always throw an argument, state or index exception carrying the given
 * message. The Void-returning variants can stand where an expression is expected, but they never
 * return.
 */
package unnamed;

public abstract class Preconditions3 {
    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final Void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void requireState(String str) {
        throw new IllegalStateException(str);
    }

    public static final Void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static final void failIndex(String str) {
        throw new IndexOutOfBoundsException(str);
    }
}
