/*
 * Places one measured placeable at the origin of a measure scope, choosing the placement style by
 * caseIndex, and always returns Unit.
 */
package unnamed;

public final class PlacementAction implements Function1 {
    public final int caseIndex;
    public final Placeable placeable;

    public PlacementAction(Placeable placeable, int i) {
        this.caseIndex = i;
        this.placeable = placeable;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Placeable placeable = this.placeable;
        MeasureScope measureScope = (MeasureScope) obj;
        // Cases 0, 1, 4, 8 and any index not listed use placeRelative, which mirrors the position
        // in right-to-left layouts; cases 3, 5, 6, 7 and 9 use place, which keeps the position
        // regardless of direction.
        switch (i) {
            case 0:
                MeasureScope.placeRelative(measureScope, placeable, 0, 0);
                return unit;
            case 1:
                MeasureScope.placeRelative(measureScope, placeable, 0, 0);
                return unit;
            case 2:
                // In right-to-left layouts the placeable is mirrored to the end of the parent
                if (measureScope.getLayoutDirection() != LayoutDirection.Ltr && measureScope.getParentWidth() != 0) {
                    // The x offset goes in the high 32 bits of a packed integer offset, leaving y
                    // zero in the low bits. For example a parent 300 wide and a placeable 100 wide
                    // give x 200, so the placeable's right edge meets the parent's.
                    long x = (long) (measureScope.getParentWidth() - placeable.width) << 32;
                    MeasureScope.beforePlace(measureScope, placeable);
                    placeable.placeAt(IntOffsets.plus(x, placeable.offset), 0.0f, null);
                } else {
                    MeasureScope.beforePlace(measureScope, placeable);
                    placeable.placeAt(IntOffsets.plus(0L, placeable.offset), 0.0f, null);
                }
                return unit;
            case 3:
                MeasureScope.place(measureScope, placeable, 0, 0);
                return unit;
            case 4:
                MeasureScope.placeRelative(measureScope, placeable, 0, 0);
                return unit;
            case 5:
                MeasureScope.place(measureScope, placeable, 0, 0);
                return unit;
            case 6:
                MeasureScope.place(measureScope, placeable, 0, 0);
                return unit;
            case 7:
                MeasureScope.place(measureScope, placeable, 0, 0);
                return unit;
            case 8:
                MeasureScope.placeRelative(measureScope, placeable, 0, 0);
                return unit;
            case 9:
                MeasureScope.place(measureScope, placeable, 0, 0);
                return unit;
            default:
                MeasureScope.placeRelative(measureScope, placeable, 0, 0);
                return unit;
        }
    }
}
