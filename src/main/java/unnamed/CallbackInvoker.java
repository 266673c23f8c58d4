/*
 * Adapts a two-argument invoke into a call to Components.runWithCallback, passing the stored tag,
 * timeout, interval and callback with the first argument cast to uq0 and the bit from
 * AgentLookup.bitOf(1), then returns f56.a.
 */
package unnamed;

public final class CallbackInvoker implements vv1 {
    public final String tag;
    public final long timeout;
    public final long interval;
    public final Action callback;

    public CallbackInvoker(String str, long j, long j2, Action action, int i) {
        this.tag = str;
        this.timeout = j;
        this.interval = j2;
        this.callback = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        uq0 composer = (uq0) obj;
        ((Integer) obj2).getClass();
        int bitOf = AgentLookup.bitOf(1);
        Components.runWithCallback(this.tag, this.timeout, this.interval, this.callback, composer, bitOf);
        return f56.a;
    }
}
