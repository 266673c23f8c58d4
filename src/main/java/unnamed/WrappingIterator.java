/*
 * Turns a single InnerIterator over a WrappedCollection's backing store into three views, chosen
 * by mode. Every mode shares the inner iterator's position, so hasNext and remove behave the same
 * throughout. Only next differs: mode 0 wraps each Transition in a WrappedEntry with the parent's
 * source and the inner text, mode 1 returns that text after advancing, and other modes return the
 * Transition's value.
 */
package unnamed;

import java.util.Iterator;

// Iterates a WrappedCollection as entries (mode 0), keys (mode 1) or values (other modes).
public final class WrappingIterator implements Iterator, ye2 {
    public final int mode;
    public final InnerIterator inner;

    public WrappingIterator(WrappedCollection collection, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.inner = new InnerIterator(collection.backing, collection);
                return;
            case 2:
                this.inner = new InnerIterator(collection.backing, collection);
                return;
            default:
                this.inner = new InnerIterator(collection.backing, collection);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.inner.hasNext();
            case 1:
                return this.inner.hasNext();
            default:
                return this.inner.hasNext();
        }
    }

    @Override
    public final Object next() {
        int mode = this.mode;
        InnerIterator hVar = this.inner;
        switch (mode) {
            case 0: {
                Transition next = hVar.next();
                return new WrappedEntry(hVar.parent.source, hVar.text, next);
            }
            case 1:
                // The Transition is discarded, and text is read after the call, so mode 1 returns
                // whatever next() left in it.
                hVar.next();
                return hVar.text;
            default:
                return hVar.next().value;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.inner.remove();
                return;
            case 1:
                this.inner.remove();
                return;
            default:
                this.inner.remove();
                return;
        }
    }
}
