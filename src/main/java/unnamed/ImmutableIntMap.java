/*
 * Immutable hash map over a w16 tree with a stored entry count. Lookups hash the key and hand the
 * hash, a starting 0 and the key to the root; views come from nx3 (modes 0 and 1) and mu2.
 * Equality checks type and size, then compares roots directly for four known map types, each with
 * its own hs object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ImmutableIntMap extends m0 implements sx3 {
    public static final ImmutableIntMap EMPTY = new ImmutableIntMap(w16.e, 0);
    public final w16 root;
    /**
     * d() returns this stored count; nothing here recounts the tree, so the count must match the
     * entries in root.
     */
    public final int size;

    public ImmutableIntMap(w16 root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override
    public Set a() {
        return new nx3(this, 0);
    }

    @Override
    public Set c() {
        return new nx3(this, 1);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes to 0, so it takes the same path as a key whose hashCode is 0, such as
        // Integer 0; root.d still receives the key itself.
        int h = key != null ? key.hashCode() : 0;
        return root.d(h, 0, key);
    }

    @Override
    public int d() {
        return size;
    }

    @Override
    public Collection e() {
        return new mu2(1, this);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        if (d() != ((Map) other).size()) {
            return false;
        }
        // tx3 and ux3 reach their roots through a wrapper field, while dx3 exposes its root as p
        // directly.
        if (other instanceof tx3) {
            return root.g(((tx3) other).p.root, hs.z);
        }
        if (other instanceof ux3) {
            return root.g(((ux3) other).q.p, hs.A);
        }
        if (other instanceof ImmutableIntMap) {
            return root.g(((ImmutableIntMap) other).root, hs.B);
        }
        if (other instanceof dx3) {
            return root.g(((dx3) other).p, hs.C);
        }
        return super.equals(other);
    }

    @Override
    public Object get(Object key) {
        int h = key != null ? key.hashCode() : 0;
        return root.h(h, 0, key);
    }
}
