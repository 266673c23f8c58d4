/*
 * Process-wide IO dispatcher that hands each runnable to IoDispatcher2.p.o.h, differing between W
 * and X only in the last boolean.
 */
package unnamed;

public final class IoDispatcher extends zv0 {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void W(xv0 coroutineContext, Runnable runnable) {
        IoDispatcher2.p.o.h(runnable, true, false);
    }

    @Override
    public final void X(xv0 coroutineContext, Runnable runnable) {
        IoDispatcher2.p.o.h(runnable, true, true);
    }

    @Override
    public final zv0 Z(int i) {
        t82.e(i);
        // After t82.e checks i, a request at or above dp5.d returns this dispatcher itself;
        // smaller values go to the superclass.
        return i >= dp5.d ? this : super.Z(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
