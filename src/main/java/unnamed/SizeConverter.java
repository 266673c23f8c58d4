/*
 * Returns i * 10 + 32 as a double; e.g. 2 gives 52.0.
 */
package unnamed;

public final class SizeConverter {

    public static double toDp(int i) {
        return (i * 10.0d) + 32.0d;
    }
}
