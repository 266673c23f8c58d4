/*
 * Immutable pair of a ValueTransform and an int index, exposed as an IndexedLookup.
 */
package unnamed;

public final class IndexedRef implements IndexedLookup {
    public final int index;
    public final ValueTransform transform;

    public IndexedRef(ValueTransform transform, int index) {
        this.index = index;
        this.transform = transform;
    }
}
