/*
 * A run of size indexes beginning at startIndex, paired with a SliceSpec. The constructor assigns
 * the fields first, then reports a negative start or a size of zero or less through
 * Preconditions3.requireArgument.
 */
package unnamed;

public final class IndexedSlice
{
    public final int startIndex;

    public final int size;

    public final SliceSpec spec;

    public IndexedSlice(
        final int startIndex,
        final int size,
        final SliceSpec spec
    ) {
        super ();
        this .startIndex = startIndex;
        this .size = size;
        this .spec = spec;
        if (startIndex < 0) {
            Preconditions3.requireArgument ("startIndex should be >= 0");
        }
        if (size > 0) {
            return;
        }
        Preconditions3.requireArgument ("size should be > 0");
    }
}
