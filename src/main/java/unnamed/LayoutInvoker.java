/*
 * Two-argument callback that re-renders a Tag with the stored text, enabled flag and color, using
 * the composer it receives.
 */
package unnamed;

public final class LayoutInvoker implements vv1 {
    public final String text;
    public final boolean enabled;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public LayoutInvoker(String str, boolean z, long j, int i, int i2) {
        this.text = str;
        this.enabled = z;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // unnamed.vv1
    public final Object invoke(Object obj, Object obj2) {
        uq0 composer = (uq0) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before the stored changed flags are updated.
        int changed = AgentLookup.updateChangedFlags(this.changedFlags | 1);
        Tag.render(this.text, this.enabled, this.color, composer, changed, this.defaultFlags);
        return f56.a;
    }
}
