/*
 * Stores the arguments for one ScreenRenderer.render call and replays them whenever invoke runs.
 * invoke casts its first argument to uq0 and passes it along with flags from
 * AgentLookup.updateFlags(196609), then returns f56.a.
 */
package unnamed;

public final class RetryingInvoker implements vv1 {
    public final ScreenRenderer worker;
    public final ListHolder request;
    public final LocalKey settings;
    public final OptionsHolder options;
    public final boolean retry;
    public final long timeoutMs;

    public RetryingInvoker(ScreenRenderer renderer, ListHolder snapshot, LocalKey cfg, OptionsHolder controller, boolean errorHandling, long agentKey, int mask) {
        this.worker = renderer;
        this.request = snapshot;
        this.settings = cfg;
        this.options = controller;
        this.retry = errorHandling;
        // The constructor's long argument is kept as timeoutMs and handed to render unchanged.
        this.timeoutMs = agentKey;
    }

    @Override
    public final Object invoke(Object attempt, Object chatAdapter) {
        uq0 composer = (uq0) attempt;
        int flags = AgentLookup.updateFlags(196609);
        this.worker.render(this.request, this.settings, this.options, this.retry, this.timeoutMs, composer, flags);
        return f56.a;
    }
}
