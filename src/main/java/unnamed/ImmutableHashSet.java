/*
 * Immutable set backed by an ImmutableIntMap. Size and membership go to the map, and the iterator
 * is built from first and the map. Equality rejects non-sets and size mismatches first, then
 * compares tree roots directly when the other side exposes one, and otherwise falls back to e1's
 * equals.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ImmutableHashSet extends e1 {
    /**
     * The shared empty instance uses p02.L for both ends and ImmutableIntMap.EMPTY, whose size is
     * 0.
     */
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(p02.L, p02.L, Objects.requireNonNull(ImmutableIntMap.EMPTY));

    public final Object first;

    public final Object second;

    public final ImmutableIntMap map;

    public ImmutableHashSet(Object first, Object second, ImmutableIntMap map) {
        this.first = first;
        this.second = second;
        this.map = Objects.requireNonNull(map);
    }

    @Override
    public int a() {
        return this.map.d();
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else if (this.a() != ((Set) other).size()) {
            return false;
        } else if (other instanceof ImmutableHashSet) {
            // Each supported type pairs its root with its own hs comparison object: P for another
            // ImmutableHashSet, Q for dy3.
            return this.map.root.g(((ImmutableHashSet) other).map.root, hs.P);
        } else if (other instanceof dy3) {
            return this.map.root.g(((dy3) other).q.p, hs.Q);
        } else {
            return super.equals(other);
        }
    }

    @Override
    public Iterator iterator() {
        return new zx3(this.first, this.map, 1);
    }
}
