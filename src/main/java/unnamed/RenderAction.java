/*
 * Two-argument callback that captures the arguments of a render call and replays them into
 * RenderComposables.render with the Composer passed as its first argument, returning Unit.
 */
package unnamed;

public final class RenderAction implements Function2 {
    public final float border;
    public final Function1 pointerInput;
    public final LocalKey wp;
    public final boolean showMarker;
    public final ColorSpec fillSpec;
    public final ShapeSpec col;
    public final BorderSpec bgc;
    public final int changed;

    public RenderAction(float border, Function1 pointerInput, LocalKey wp, boolean showMarker, ColorSpec fillSpec, ShapeSpec col, BorderSpec bgc, int changed) {
        this.border = border;
        this.pointerInput = pointerInput;
        this.wp = wp;
        this.showMarker = showMarker;
        this.fillSpec = fillSpec;
        this.col = col;
        this.bgc = bgc;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The low bit is ORed into the captured changed flags before
        // RecomposeScope.updateChangedFlags adjusts them for the repeated call.
        int flags = RecomposeScope.updateChangedFlags(this.changed | 1);
        RenderComposables.render(this.border, this.pointerInput, this.wp, this.showMarker, this.fillSpec, this.col, this.bgc, composer, flags);
        return Unit.INSTANCE;
    }
}
