/*
 * Index-based iterator over a wz (kind 2, which reads its o array) or a tz (kind 0 through g, kind
 * 1 through j). The bound is taken from the source's p at construction. remove deletes the element
 * just returned and moves both the index and the size back by one.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator implements Iterator, ye2 {
    public int index;
    public boolean canRemove;
    public int size;
    public int kind;
    public Object source;

    public ElementIterator(wz set) {
        // size is fixed from set.p here, and afterwards only remove lowers it, so changes made to
        // the source in other ways do not move the bound.
        this(set.p);
        this.kind = 2;
        this.source = set;
    }

    public ElementIterator(int size) {
        this.size = size;
    }

    public ElementIterator(tz map, int kind) {
        this(map.p);
        this.kind = kind;
        this.source = map;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end, kj1.o() is called, and null is returned only if that call returns.
        if (hasNext()) {
            Object ret;
            int i = this.index;
            switch (kind) {
                case 0:
                    ret = ((tz) source).g(i);
                    break;
                case 1:
                    ret = ((tz) source).j(i);
                    break;
                default:
                    ret = ((wz) source).o[i];
                    break;
            }
            this.index++;
            // Allows exactly one remove for each successful next.
            this.canRemove = true;
            return ret;
        }
        kj1.o();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Example: after next returns slot 2, index is 3. remove deletes slot 2 and sets index
            // to 2 and size down by one, so the following next reads slot 2 again.
            int i = this.index - 1;
            this.index = i;
            switch (kind) {
                case 0:
                    ((tz) source).h(i);
                    break;
                case 1:
                    ((tz) source).h(i);
                    break;
                default:
                    ((wz) source).a(i);
                    break;
            }
            this.size--;
            this.canRemove = false;
        } else {
            // Reached on remove before any next, or on a second remove with no next between them.
            CoroutineErrors.r("Call next() before removing an element.");
        }
    }
}
