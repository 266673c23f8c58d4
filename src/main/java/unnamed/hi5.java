/*
 * Iterates a map's entries with a one-entry lookahead, where r holds the upcoming entry and q the
 * one last handed out. s chooses what next returns: 0 gives a gi5 wrapping this iterator, 1 gives
 * the key, and any other value gives the entry's value. p stores map.f().d at construction. remove
 * compares p with the current value before deleting q's key and refreshes p afterwards; on a
 * mismatch it calls concurrentModification.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class hi5 implements Iterator, ye2 {
    public Map.Entry q;
    public Map.Entry r;
    public final int s;
    public final xe5 n;
    public final Iterator o;
    public int p;

    public hi5(xe5 map, Iterator iterator, int kind) {
        this.s = kind;
        this.n = map;
        this.o = iterator;
        this.p = map.f().d;
        // Primes r with the first entry so that hasNext is correct before any call to next.
        this.a();
    }

    // Shifts the lookahead entry into q and reads the following one into r.
    public final void a() {
        this.q = this.r;
        Iterator iterator = this.o;
        this.r = iterator.hasNext() ? (Map.Entry)iterator.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.r != null;
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (this.s) {
            case 0:
                this.a();
                // Case 0 advances first and checks q, the entry just moved out of r. The other
                // cases read r before advancing.
                if (this.q != null) {
                    result = new gi5(this);
                } else {
                    ListSplitHelper.noElement();
                }
                return result;
            case 1: {
                Map.Entry entry = this.r;
                if (entry != null) {
                    this.a();
                    result = entry.getKey();
                } else {
                    ListSplitHelper.noElement();
                }
                return result;
            }
            default: {
                Map.Entry entry = this.r;
                if (entry != null) {
                    this.a();
                    result = entry.getValue();
                } else {
                    ListSplitHelper.noElement();
                }
                return result;
            }
        }
    }

    @Override
    public final void remove() {
        xe5 map = this.n;
        if (map.f().d == this.p) {
            Map.Entry entry = this.q;
            if (entry != null) {
                map.remove(entry.getKey());
                // Clearing q means a second remove without a call to next reaches noElement.
                this.q = null;
                this.p = map.f().d;
                return;
            }
            ListSplitHelper.noElement();
            return;
        }
        ListDelayHelper.concurrentModification();
    }
}
