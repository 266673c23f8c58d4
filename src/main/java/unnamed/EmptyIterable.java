/*
 * Shared empty iterable: slicing it either way returns the same singleton, and iterating it yields
 * the shared empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements SliceableIterable, IterableCompat {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    /**
     * The count is ignored, since dropping from nothing still leaves nothing.
     */
    @Override // unnamed.SliceableIterable
    public final SliceableIterable drop(int count) {
        return INSTANCE;
    }

    @Override // unnamed.SliceableIterable
    public final SliceableIterable take(int count) {
        return INSTANCE;
    }

    @Override // unnamed.SliceableIterable
    public final Iterator iterator() {
        EmptyIterator emptyIterator = EmptyIterator.INSTANCE;
        return emptyIterator;
    }
}
