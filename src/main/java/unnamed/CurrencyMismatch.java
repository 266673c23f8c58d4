/*
 * Immutable pair of a billed and a local currency string with value equality. equals and hashCode
 * call methods on both fields, so they throw NullPointerException if either field is null. The
 * constructor does not check for null.
 */
package unnamed;

public final class CurrencyMismatch {
    public final String billed;
    public final String local;
    public CurrencyMismatch(String billed, String local) { this.billed = billed; this.local = local; }
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyMismatch)) return false;
        CurrencyMismatch other = (CurrencyMismatch) o;
        return billed.equals(other.billed) && local.equals(other.local);
    }
    public int hashCode() { return billed.hashCode() * 31 + local.hashCode(); }
    public String toString() { return "CurrencyMismatch(billed=" + this.billed + ", local=" + this.local + ")"; }
}
