/*
 * Wraps one mutable int count that alone decides equality and hash; toString passes the count and
 * a closing ')' to HashUtils.appendField.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object other) {
        return this == other
                || ((other instanceof DeltaCounter) && this.count == ((DeltaCounter) other).count);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return HashUtils.appendField(sb, this.count, ')');
    }
}
