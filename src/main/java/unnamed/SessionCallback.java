/*
 * Captures a scope, a LocalKey state, the onStart and onEnd values, a SessionConfig and five
 * millisecond values at construction. On each invoke it forwards all of them, plus the first
 * argument and a slot from AgentLookup.resolveSlot(7), to SessionRunner.runSession. Every invoke
 * returns the same f56.a value, whatever the session does.
 */
package unnamed;

public final class SessionCallback implements vv1 {

    public final cp0 scope;
    public final LocalKey state;
    public final vv1 onStart;
    public final vv1 onEnd;
    public final SessionConfig config;
    public final long startMillis;
    public final long endMillis;
    public final long firstMillis;
    public final long secondMillis;
    public final long thirdMillis;

    public SessionCallback(
            cp0 scope,
            LocalKey state,
            vv1 onStart,
            vv1 onEnd,
            SessionConfig config,
            long startMillis,
            long endMillis,
            long firstMillis,
            long secondMillis,
            long thirdMillis,
            int unused) {
        this.scope = scope;
        this.state = state;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.config = config;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.firstMillis = firstMillis;
        this.secondMillis = secondMillis;
        this.thirdMillis = thirdMillis;
    }

    @Override
    public final Object invoke(Object value, Object index) {
        uq0 composer = (uq0) value;
        ((Integer) index).getClass();
        // The slot is recomputed on every invoke rather than stored.
        int slot = AgentLookup.resolveSlot(7);
        SessionRunner.runSession(
                scope,
                state,
                onStart,
                onEnd,
                config,
                startMillis,
                endMillis,
                firstMillis,
                secondMillis,
                thirdMillis,
                composer,
                slot);
        return f56.a;
    }
}
