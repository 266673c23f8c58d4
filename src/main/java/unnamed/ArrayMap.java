/*
 * Map implementation over CompactMap's hash and entry arrays, adding java.util.Map views and bulk
 * operations. The copy constructor either bulk-copies a source's arrays or re-inserts its
 * mappings. entrySet, keySet and values each build their view on the first call and return that
 * cached view afterwards. The bulk key operations go through CompactMap's containsKey, remove and
 * removeAtIndex, and report a change by comparing count before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends CompactMap implements Map {
    public EntrySetView entryCollection;
    public KeySetView keyCollection;
    public ValuesView valueCollection;

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap(CompactMap map) {
        super(0);
        int i = 0;
        int size = map.count;
        this.growTo(this.count + size);
        // growTo reserves room first. While this map is still empty, the source's arrays can be
        // copied as a block; for example, 3 mappings copy 3 hashes and 6 entry slots, because
        // entries holds two slots per mapping.
        if (this.count == 0) {
            // Still empty: copy the backing arrays directly.
            if (size > 0) {
                ArrayUtils.copyInts(0, 0, size, map.hashes, this.hashes);
                ArrayUtils.copyObjects(0, 0, size << 1, map.entries, this.entries);
                this.count = size;
                return;
            }
        } else {
            // Otherwise each mapping is re-inserted through put, one at a time.
            for (; i < size; i++) {
                this.put(map.keyAtIndex(i), map.valueAtIndex(i));
            }
        }
    }

    @Override
    public final Set entrySet() {
        EntrySetView v = this.entryCollection;
        if (v == null) {
            v = new EntrySetView(0, this);
            this.entryCollection = v;
        }
        return v;
    }

    /**
     * Returns true for an empty collection, and stops at the first key that is missing.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object next : collection) {
            if (!super.containsKey(next)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView key = this.keyCollection;
        if (key == null) {
            key = new KeySetView(this);
            this.keyCollection = key;
        }
        return key;
    }

    public final boolean removeAllKeys(Collection collection) {
        int p = this.count;
        for (Object next : collection) {
            super.remove(next);
        }
        // Keys that are absent, and repeated keys, leave count unchanged, so the result is true
        // only if something was actually removed.
        return p != this.count;
    }

    public final boolean retainAllKeys(Collection collection) {
        int p = this.count;
        // Walks from the last index down, so removing an entry never shifts one that has not been
        // visited yet.
        for (int i = p - 1; i >= 0; i--) {
            if (!collection.contains(this.keyAtIndex(i))) {
                this.removeAtIndex(i);
            }
        }
        return p != this.count;
    }

    @Override
    public final void putAll(Map map) {
        int p = this.count;
        // Reserves room for the current count plus the incoming size before any put runs.
        this.growTo(map.size() + p);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView o = this.valueCollection;
        if (o == null) {
            o = new ValuesView(this);
            this.valueCollection = o;
        }
        return o;
    }
}
