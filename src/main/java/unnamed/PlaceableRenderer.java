/*
 * A placement lambda: invoke takes a PlacementScope, places the primary layer first, then the
 * secondary and tertiary layers in that order, each only when it is not null, and returns Unit.
 */
package unnamed;

/**
 * Places a primary {@link Placeable} at x = 0 and, when present, a secondary and a tertiary
 * {@link Placeable} at their given coordinates.
 */
public final class PlaceableRenderer implements Function1 {

    public final Placeable primaryLayer;
    /**
     * Used as the y coordinate; PlacementScope.place receives the layer, then x, then y, and x is
     * fixed at 0 for this layer.
     */
    public final int primaryOffset;
    public final Placeable secondaryLayer;
    public final int secondaryX;
    public final int secondaryOffset;
    public final Placeable tertiaryLayer;
    public final int tertiaryX;
    public final int tertiaryOffset;

    public PlaceableRenderer(Placeable primaryLayer, int primaryOffset, Placeable secondaryLayer, int secondaryX, int secondaryOffset, Placeable tertiaryLayer, int tertiaryX, int tertiaryOffset) {
        this.primaryLayer = primaryLayer;
        this.primaryOffset = primaryOffset;
        this.secondaryLayer = secondaryLayer;
        this.secondaryX = secondaryX;
        this.secondaryOffset = secondaryOffset;
        this.tertiaryLayer = tertiaryLayer;
        this.tertiaryX = tertiaryX;
        this.tertiaryOffset = tertiaryOffset;
    }

    @Override
    public final Object invoke(Object p1) {
        PlacementScope placementScope = (PlacementScope) p1;

        final int primaryOffsetZero = 0;

        PlacementScope.place(placementScope, primaryLayer, primaryOffsetZero, primaryOffset);
        // A null layer is skipped together with its coordinates.
        if (this.secondaryLayer != null) {
            PlacementScope.place(placementScope, secondaryLayer, secondaryX, secondaryOffset);
        }

        if (tertiaryLayer != null) {
            PlacementScope.place(placementScope, tertiaryLayer, tertiaryX, tertiaryOffset);
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
