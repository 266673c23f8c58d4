/*
 * Implements a read-only iterator whose subclasses produce one element at a time through
 * computeNext, which sets next and state 1 for a value or state 2 when exhausted. hasNext and next
 * share the state field, so a value computed by hasNext is handed out by the following next
 * without being computed again. Removal always throws.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterator implements Iterator, ReadOnlyMarker {
    // 0 = not computed, 1 = next value ready, 2 = done, 3 = computing / failed
    public int state;
    public Object next;

    public abstract void computeNext();

    @Override
    public final Object next() {
        Object obj;
        int i = this.state;
        if (i == 1) {
            this.state = 0;
            obj = this.next;
        } else {
            if (i != 2) {
                // State 3 stays set if computeNext throws, so the iterator is left failed and a
                // later hasNext reports that failure instead of retrying.
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    this.state = 0;
                    return this.next;
                }
            }
            ErrorUtils.throwNoSuchElement();
            obj = null;
        }
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    Preconditions.fail("hasNext called when the iterator is in the FAILED state.");
                    return false;
                }
                return false;
            }
            return true;
        }
        this.state = 3;
        computeNext();
        return this.state == 1;
    }
}
