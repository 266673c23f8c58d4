/*
 * Callable that stores the arguments for ScreenContentComposables.ScreenContent and forwards them
 * on each invoke, together with the first invoke argument as the composer.
 */
package unnamed;

public final class ScreenContentLambda implements vv1 {
    public final String title;
    public final e42 colors;
    public final long durationMs;
    public final Action onClick;
    public final LocalKey icon;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final String subtitle;
    public final int width;
    public final int height;

    public ScreenContentLambda(
        String title, e42 colors,
        long durationMs, Action onClick, LocalKey icon, boolean enabled, boolean visible, boolean selected,
        String subtitle, int width, int height
    ) {
        this.title = title;
        this.colors = colors;
        this.durationMs = durationMs;
        this.onClick = onClick;
        this.icon = icon;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.subtitle = subtitle;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        uq0 composer = (uq0) p1;
        ((Integer) p2).getClass();
        // The second invoke argument is only null-checked and otherwise unused. The flags passed
        // on come from the stored width field with bit 0 set, and the stored height goes into the
        // last parameter slot.
        int flags = AgentLookup.updateChangedFlags(width | 1);
        ScreenContentComposables.ScreenContent(title, colors, durationMs, onClick, icon, enabled, visible, selected, subtitle, composer, flags, height);
        return f56.a;
    }
}
