package unnamed;

public final class PhonemeSubstitution {
    public final String heard;
    public final int count;

    public PhonemeSubstitution(String heard, int count) {
        // heard must be non-null, or getClass() throws NullPointerException.
        heard.getClass();
        this.heard = heard;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PhonemeSubstitution)) return false;
            PhonemeSubstitution that = (PhonemeSubstitution) other;
            if (!Equality.nullSafeEquals(this.heard, that.heard)) return false;
            if (this.count != that.count) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(count) is count itself, so the hash is 31 times the hash of heard, plus
        // count.
        return Integer.hashCode(this.count) + (this.heard.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Definitions.concatWithInt(this.count, "PhonemeSubstitution(heard=", this.heard, ", count=", ")");
    }
}
