/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with the given
 * message. None of them returns normally.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * The Void return type lets it be used where a value is expected. It still always throws.
     */
    public static final Void failWithIllegalState(String str) {
        throw new IllegalStateException(str);
    }
}
