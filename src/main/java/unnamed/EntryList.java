/*
 * Presents a CompactImmutableMap's entries as a list read straight from the map's array of
 * alternating keys and values, which is why isPartialView answers true.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends ImmutableListBase {
    public final CompactImmutableMap map;

    public

    EntryList(CompactImmutableMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        CompactImmutableMap map = this.map;
        DispatcherProvider.checkElementIndex(i, map.size);
        Object[] objArr = map.alternatingKeysAndValues;
        // Entry i sits at slots 2i and 2i+1, so index 2 reads slots 4 and 5.
        int i2 = i + i;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
