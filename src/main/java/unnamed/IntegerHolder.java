/*
 * Mutable box for a nullable Integer, null until set.
 */
package unnamed;

public final class IntegerHolder {
    public Integer value;
}
