/*
 * Captures the arguments of one ComposeRenderer.render call so it can be replayed as a
 * two-argument function taking a Composer and an Integer. Each invocation renders again with the
 * same captured values and returns Unit.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Action contentProvider;
    public final LocalKey state;
    public final ComposeStyle style;
    public final int changed;
    public final int defaultBits;

    public ComposableWrapper(String label, boolean enabled, Action action, LocalKey localKey, ComposeStyle composeStyle, int changed, int defaultBits) {
        this.label = label;
        this.enabled = enabled;
        this.contentProvider = action;
        this.state = localKey;
        this.style = composeStyle;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of the captured changed mask is set before the mask goes through
        // AgentLookup.updateChangedFlags.
        ComposeRenderer.render(this.label, this.enabled, this.contentProvider, this.state, this.style, composer, AgentLookup.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
