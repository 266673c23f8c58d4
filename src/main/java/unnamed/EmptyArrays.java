/*
 * Holds one shared zero-length int array, created after an EmptyArrayMarker.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY;

    static {
        new EmptyArrayMarker(0);
        EMPTY = new int[0];
    }
}
