/*
 * Live key-set view over a DelegatingMap. Mode 0 treats the source as a SegmentedMap and every
 * other mode as a WrappedMap, so each operation casts and then delegates to that map. Size,
 * membership, clearing and removal act on the backing map itself, and adding keys is refused.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySetView extends AbstractSetView {
    /**
     * Selects the backing map type for every method. A mode that does not match the source's real
     * class fails with ClassCastException on first use.
     */
    public final int mode;
    public final DelegatingMap source;

    public MapKeySetView(DelegatingMap source2, int i) {
        super(0);
        this.mode = i;
        this.source = source2;
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return ((SegmentedMap) this.source).count();
            default:
                return ((WrappedMap) this.source).count();
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                // Keys cannot be added through this view in either mode.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        // Clearing the view empties the whole backing map, values included.
        switch (this.mode) {
            case 0:
                ((SegmentedMap) this.source).clear();
                return;
            default:
                ((WrappedMap) this.source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                return ((SegmentedMap) this.source).containsKey(obj);
            default:
                return ((WrappedMap) this.source).map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                SegmentedMap segmentedMap = (SegmentedMap) this.source;
                segmentedMap.getClass();
                // Each call builds a fresh array of eight SegmentGuardImpl(1) objects for the new
                // SegmentedIterator, so no two iterators share guards.
                SegmentGuard[] segmentGuardArr = new SegmentGuard[8];
                for (int i = 0; i < 8; i++) {
                    segmentGuardArr[i] = new SegmentGuardImpl(1);
                }
                return new SegmentedIterator(segmentedMap, segmentGuardArr);
            default:
                WrappedMap wrappedMap = (WrappedMap) this.source;
                return new WrappingIterator(wrappedMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.mode;
        boolean z = false;
        DelegatingMap delegatingMap = this.source;
        switch (i) {
            case 0:
                SegmentedMap segmentedMap = (SegmentedMap) delegatingMap;
                // remove returns true only when the key was present beforehand. An absent key
                // leaves the map untouched and returns false.
                if (segmentedMap.containsKey(obj)) {
                    segmentedMap.remove(obj);
                    z = true;
                }
                return z;
            default:
                WrappedMap wrappedMap = (WrappedMap) delegatingMap;
                if (wrappedMap.map.containsKey(obj)) {
                    wrappedMap.remove(obj);
                    z = true;
                }
                return z;
        }
    }
}
