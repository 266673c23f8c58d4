/*
 * Captures every argument of a content-hosting render call, so the call can be replayed later as a
 * two-argument callback that forwards them, with the supplied composer, to host.render.
 */
package unnamed;

public final class ComposeLambdaWrapper2 implements vv1 {
    public final ContentHost host;
    public final ContentState state;
    public final lb3 modifier;
    public final boolean enabled;
    public final ContentStyle style;
    public final vv1 content;
    public final wv1 decoration;
    public final float sizeStart;
    public final float sizeEnd;
    public final int changed;

    public ComposeLambdaWrapper2(ContentHost host, ContentState state, lb3 modifier, boolean enabled, ContentStyle style, vv1 content, wv1 decoration, float sizeStart, float sizeEnd, int changed) {
        this.host = host;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.content = content;
        this.decoration = decoration;
        this.sizeStart = sizeStart;
        this.sizeEnd = sizeEnd;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        uq0 composer = (uq0) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is set before a52.U, so the stored changed value never reaches it with
        // that bit clear; for example, changed 6 becomes 7 before conversion.
        int flags = a52.U(changed | 1);
        host.render(this.state, modifier, enabled, style, content, decoration, sizeStart, sizeEnd, composer, flags);
        return f56.a;
    }
}
