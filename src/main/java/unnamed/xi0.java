package unnamed;

import java.util.Iterator;

public final class xi0 implements rl0, Iterable, ye2 {
    public final char n;
    public final char o;
    public final int p;

    static {
        // An empty range instance, created at class load but not stored.
        new xi0('\u0001', '\u0000');
    }

    public xi0(char start, char end) {
        this.n = start;
        this.o = (char) NumberUtils.R(start, end, 1);
        this.p = 1;
    }

    public final boolean equals(Object other) {
        if (other instanceof xi0) {
            char f = this.n;
            char l = this.o;
            if (ExpressionRevaluationState.compare(f, l) > 0) {
                xi0 that = (xi0) other;
                if (ExpressionRevaluationState.compare(that.n, that.o) > 0) {
                    return true;
                }
            }
            xi0 that2 = (xi0) other;
            if (f != that2.n || l != that2.o) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        char f = this.n;
        char l = this.o;
        if (ExpressionRevaluationState.compare(f, l) > 0) return -1;
        int result = f;
        result = result * 31 + l;
        return result;
    }

    @Override
    public final Iterator iterator() {
        char l = this.o;
        int s = this.p;
        char f = this.n;
        return new CharRangeIterator(f, l, s);
    }

    public final String toString() {
        return this.n + ".." + this.o;
    }
}
