/*
 * Placement callback that captures a Placeable, a Measurable, a MeasureScope, a pixel width and
 * height, and a ShapeHolder. On invoke it forwards them to j90.place together with the current
 * layout direction and outline, then returns Unit.
 */
package unnamed;

public final class BoxLayoutLambda implements Function1 {

    public final Placeable modifier;
    public final Measurable alignment;
    public final MeasureScope density;
    public final int widthPx;
    public final int heightPx;
    public final ShapeHolder shape;

    public BoxLayoutLambda(Placeable modifier, Measurable alignment, MeasureScope density, int widthPx, int heightPx, ShapeHolder shape) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.density = density;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object arg0) {
        PlacementScope placementScope = (PlacementScope) arg0;
        // Direction and outline are read on each call rather than at construction, so later
        // changes to either are picked up.
        LayoutDirection2 layoutDirection = this.density.getLayoutDirection();
        ah outline = this.shape.outline;
        j90.place(placementScope, this.modifier, this.alignment, layoutDirection, this.widthPx, this.heightPx, outline);
        return Unit.INSTANCE;
    }
}
