/*
 * Placement step run with a PlacementArea scope. It positions three already-measured items on one
 * row, using the row height, the maximum width from the packed constraints and a density to
 * convert the padding. Each item is centered vertically; the start item sits at x 0, the end item
 * is flush with the right edge, and the center item's x is clamped between them.
 */
package unnamed;

// Places the start and end items at the row edges and the center item in the
// middle, clamped so it does not overlap either edge item.
public final class CenteredRowLayout implements UnaryFunction {
    public final PlacedItem startPlaceable;
    public final int height;
    public final PlacedItem centerPlaceable;
    public final PlacedItem endPlaceable;
    public final long constraints;
    public final MeasureDensity density;

    public CenteredRowLayout(PlacedItem startPlaceable, int height, PlacedItem centerPlaceable, PlacedItem endPlaceable,
            long constraints, MeasureDensity density, TopBarSpec unused, int unused2, int unused3) {
        this.startPlaceable = startPlaceable;
        this.height = height;
        this.centerPlaceable = centerPlaceable;
        this.endPlaceable = endPlaceable;
        this.constraints = constraints;
        this.density = density;
    }

    @Override
    public final Object invoke(Object scope) {
        PlacementArea scope2 = (PlacementArea) scope;
        PlacedItem s = startPlaceable;
        // Vertical centering: a 24 px item in a 56 px row gets y = (56 - 24) / 2 = 16.
        PlacementArea.placeAt(scope2, s, 0, (height - s.heightPx) / 2);
        float gap = BarDimens.horizontalPadding;
        // Left bound for the center item: the larger of the horizontal padding in pixels and the
        // start item's width.
        int minCx = Math.max(density.toPixels(gap), s.widthPx);
        int endWidth = endPlaceable.widthPx;
        PlacedItem c = centerPlaceable;
        int centerWidth = c.widthPx;
        int cx = Math.round((1.0F + -1.0F) * ((ConstraintMath.maxWidth(constraints) - centerWidth) / 2.0F));
        // Only one bound is applied. A center that starts left of minCx is moved to minCx.
        // Otherwise, if its right edge passes the end item's left edge, it is moved left by the
        // overflow: with max width 400, end width 48 and a 200 px center at x 180, the center ends
        // at 380 > 352, so x becomes 152.
        if (cx < minCx) {
            cx += minCx - cx;
        } else if (c.widthPx + cx > ConstraintMath.maxWidth(constraints) - endWidth) {
            cx += ConstraintMath.maxWidth(constraints) - endWidth - (c.widthPx + cx);
        }
        PlacementArea.placeAt(scope2, c, cx, (height - c.heightPx) / 2);
        // Places the end item so that its right edge meets the maximum width.
        PlacementArea.placeAt(scope2, endPlaceable, ConstraintMath.maxWidth(constraints) - endPlaceable.widthPx, (height - endPlaceable.heightPx) / 2);
        return UnitValue.VALUE;
    }
}
