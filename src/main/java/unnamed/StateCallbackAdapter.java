/*
 * Forwards one argument to a wrapped Callback1 while recording or reading an ExpandState, with
 * kind choosing among four handlers; each call returns UnitResult.INSTANCE. The two constructors
 * differ only in argument order.
 */
package unnamed;

public final class StateCallbackAdapter implements Callback1 {
    // selects which variant invoke() runs
    public final int kind;
    public final Callback1 callback;
    public final ExpandState state;

    public StateCallbackAdapter(ExpandState state, Callback1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public StateCallbackAdapter(Callback1 callback, ExpandState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg) {
        int caseVal = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        ExpandState local = this.state;
        Callback1 cb = this.callback;
        switch (caseVal) {
            case 0: {
                ConsentEvent event = (ConsentEvent) arg;
                // Kind 0 stores the whole event but passes only event.body.value on.
                local.setValue(event);
                cb.invoke(event.body.value);
                return result;
            }
            case 1: {
                TextLayoutSnapshot snap = (TextLayoutSnapshot) arg;
                local.setValue(snap);
                cb.invoke(snap);
                return result;
            }
            case 2: {
                OffsetValue ov = (OffsetValue) arg;
                // Kind 2 reads the TextLayoutSnapshot held in state, as kind 1 stores it; with
                // none held, the callback is not called.
                TextLayoutSnapshot v = (TextLayoutSnapshot) local.getValue();
                if (v != null) {
                    long packed = ov.packedValue;
                    cb.invoke(v.layout.offsetAt(packed));
                }
                return result;
            }
            default: {
                String str = (String) arg;
                // The default kind forwards StringUtil.takeFirst(500, str), then sets state to
                // false.
                cb.invoke(StringUtil.takeFirst(500, str));
                local.setValue(Boolean.FALSE);
                return result;
            }
        }
    }
}
