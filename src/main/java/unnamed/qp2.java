/*
 * Wraps an int code; equality and hash follow the code. toString names 0 as Polite and 1 as
 * Assertive, and any other value as Unknown.
 */
package unnamed;

public final class qp2 {
    public final int a;

    public qp2(int a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof qp2 ? this.a == ((qp2)other).a : false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.a);
    }

    @Override
    public final String toString() {
        int value = this.a;
        return value == 0 ? "Polite" : (value == 1 ? "Assertive" : "Unknown");
    }
}
