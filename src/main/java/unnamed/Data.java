/*
 * Key/value container backed by a HashMap copied from its input, with equality and hashing that
 * compare Object[] values by their contents instead of by identity. EMPTY is a shared instance
 * over an empty map, created once at class load.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Data {
    public static final Data EMPTY;
    public final HashMap data;

    static {
        LinkedHashMap emptyValues = new LinkedHashMap();
        Data empty = new Data(emptyValues);
        SetUtils.W(empty);
        EMPTY = empty;
    }

    public Data(LinkedHashMap values) {
        values.getClass();
        // The map is copied here, so later changes to the caller's LinkedHashMap do not reach this
        // Data.
        this.data = new HashMap(values);
    }

    public Data(Data source) {
        source.getClass();
        this.data = new HashMap(source.data);
    }

    public final boolean hasStringValue(String key) {
        Object value = this.data.get(key);
        // Returns true only for a non-null value whose class is String or a subclass of it. A
        // missing key or a null value gives false.
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        if (this == other) {
            return true;
        }
        // The class must match exactly, so null or any other type compares unequal.
        if (other == null || !Data.class.equals(other.getClass())) {
            return false;
        }
        HashMap mapA = this.data;
        Set<String> keySet = mapA.keySet();
        HashMap mapB = ((Data) other).data;
        if (!bb2.B0(keySet, mapB.keySet())) {
            return false;
        }
        // Values are compared only after the key-set check passes, and the loop walks this map's
        // keys.
        for (String next : keySet) {
            Object valueA = mapA.get(next);
            Object valueB = mapB.get(next);
            // Two nulls count as equal, while one null beside a non-null value does not.
            if (valueA == null || valueB == null) {
                areEqual = valueA == valueB;
            } else if (!(valueA instanceof Object[]) || !(valueB instanceof Object[])) {
                areEqual = valueA.equals(valueB);
            } else {
                areEqual = ArrayUtils.o0((Object[]) valueA, (Object[]) valueB);
            }
            if (!areEqual) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        Iterator iterator = this.data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            // An Object[] value hashes as the key hash XOR deepHashCode, which matches the content
            // comparison in equals. Other entries use Map.Entry's hashCode, which is the key hash
            // XOR the value hash. Adding the entry hashes makes the total independent of iteration
            // order.
            if (value instanceof Object[]) {
                result += Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value);
            } else {
                result += entry.hashCode();
            }
        }
        return result * 31;
    }

    @Override
    public final String toString() {
        return HashUtils2.q(new StringBuilder("Data {"), ListOps.x0((Iterable) this.data.entrySet(), (CharSequence) null, (CharSequence) null, (CharSequence) null, new cl0(16), 31), "}");
    }
}
