/*
 * Pairs a bounds provider with a request continuation and describes both in toString.
 */
package unnamed;

public final class PendingRequest {
    public final CurrentBounds boundsProvider;
    public final RequestContinuation continuation;

    public PendingRequest(CurrentBounds boundsProvider, RequestContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        RequestContinuation rc = this.continuation;
        // The name comes from the continuation context's CoroutineName element, when one is
        // present.
        CoroutineName coroutineName = (CoroutineName) rc.context.get(CoroutineName.Key);
        String name;
        if (coroutineName != null) {
            name = coroutineName.name;
        } else {
            name = null;
        }
        StringBuilder sb = new StringBuilder("Request@");
        int hash = this.hashCode();
        ListFactory.checkRadix(16);
        // The inherited hash is printed in base 16; for example, 255 becomes ff.
        String hexHash = Integer.toString(hash, 16);
        sb.append(hexHash);
        if (name != null) {
            sb.append(HashUtils2.wrap("[", name, "]("));
        } else {
            sb.append("(");
        }
        // boundsProvider is invoked on every toString call, so the printed bounds are those at
        // that moment.
        sb.append("currentBounds()=").append(this.boundsProvider.invoke()).append(", continuation=").append(rc).append(')');
        return sb.toString();
    }
}
