/*
 * Walks either a range of an Object array or a single value, using the position and bounds kept by
 * IndexedIterator. next reads at the cursor and then advances it, while previous moves the cursor
 * back and reads there. Past either end, Preconditions.throwNoSuchElement is called instead of
 * reading.
 */
package unnamed;

/**
 * ListIterator trên một mảng (kind 0) hoặc trên một phần tử đơn (kind 1).
 */
public final class SingleOrArrayIterator extends IndexedIterator
{
    public final int kind;

    public final Object value;

    /**
     * kind 1: every successful next or previous returns the same item, whatever the position.
     */
    public SingleOrArrayIterator(
        final int length,
        final Object item
    ) {
        kind = 1;
        super (length, 1, 1);
        this .value = item;
    }

    public SingleOrArrayIterator(
        final Object[] elements,
        final int startIndex,
        final int endIndex
    ) {
        // kind 0: the cursor is an absolute index into elements, not an offset from startIndex.
        kind = 0;
        super (startIndex, endIndex,1);
        this .value = elements ;
    }

    @Override
    public final Object next() {
        Object obj;
        int i = this.kind ;
        Object value = this .value ;
        switch (i) {
        case 0:
            if (hasNext()) {
                // The cursor advances first, so the read at position - 1 is the old position. For
                // example, at position 2, next returns elements[2] and leaves the position at 3.
                this .position ++;
                obj = ((Object[]) value) [position - 1];
            }
            else {
                Preconditions.throwNoSuchElement();
                obj = null;
            }
            return obj;
        default:
            if (hasNext()) {
                this .position ++;
                obj = value;
            }
            else {
                Preconditions.throwNoSuchElement();
                obj = null;
            }
            return obj;
        }
    }

    @Override
    public final Object previous() {
        Object obj;
        int i = this.kind ;
        Object value = this .value ;
        switch (i) {
        case 0:
            if (hasPrevious()) {
                // Stepping back before reading means previous returns the element that the
                // preceding next returned.
                this .position --;
                obj = ((Object[]) value) [position];
            }
            else {
                Preconditions.throwNoSuchElement();
                obj = null;
            }
            return obj;
        default:
            if (hasPrevious()) {
                this .position --;
                obj = value;
            }
            else {
                Preconditions.throwNoSuchElement();
                obj = null;
            }
            return obj;
        }
    }
}
