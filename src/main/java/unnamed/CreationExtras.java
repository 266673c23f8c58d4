/*
 * Holds extras in an insertion-ordered map, and equality, hashing and the string form come from
 * that map alone, so instances of different subclasses with equal maps are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public abstract Object get(Key key);

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CreationExtras) {
            LinkedHashMap linkedHashMap = ((CreationExtras) obj).extras;
            if (Equality.areEqual(this.extras, linkedHashMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
