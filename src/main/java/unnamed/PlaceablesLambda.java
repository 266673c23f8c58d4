/*
 * Places a captured list of children inside a placement scope, with kind choosing how. Kind 0 puts
 * every Placeable at 0,0 with placeAt, and any kind other than 0 or 1 does the same with
 * placeTrailing. Kind 1 walks LineItem entries and places each line's placeables at offsets stored
 * in the line, mirroring x in right-to-left layouts. The list is read afresh on each invoke.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlaceablesLambda implements Function1 {
    public final ArrayList items;
    public final int kind;

    public PlaceablesLambda(ArrayList arrayList, int n) {
        this.kind = n;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        switch (kind) {
            case 0:
                PlacementScope scope = (PlacementScope) p1;
                int it = arrayList.size();
                for (int i = 0; i < it; i = i + 1) {
                    Placeable placeable = (Placeable) arrayList.get(i);
                    PlacementScope.placeAt(scope, placeable, 0, 0);
                }
                return unit;
            case 1:
                PlacementScope lineScope = (PlacementScope) p1;
                int n2 = arrayList.size();
                for (int idx = 0; idx < n2; idx = idx + 1) {
                    LineItem line = (LineItem) arrayList.get(idx);
                    List placeables = line.placeables;
                    boolean placeDirectly = line.placeDirectly;
                    // A line whose positionOffset is still Integer.MIN_VALUE has not been
                    // positioned, so requireArgument is called with that message before placing
                    // continues.
                    if (line.positionOffset == Integer.MIN_VALUE) {
                        Preconditions3.requireArgument("position() should be called first");
                    }
                    int it3 = placeables.size();
                    for (int i = 0; i < it3; i = i + 1) {
                        Placeable placeable = (Placeable) placeables.get(i);
                        int[] offsets = line.offsets;
                        // Placeable i takes x from index 2i and y from 2i+1; for example, i = 1
                        // reads offsets[2] and offsets[3]. Masking y to its low 32 bits stops a
                        // negative y from sign-extending over x in the high half.
                        int x = offsets[i * 2];
                        // offsets hold (x, y) pairs, packed into one long
                        long packedPosition = PackedLong.pack(
                                offsets[(i * 2) + 1] & 0xFFFFFFFFL
                                        | (long) x << 32,
                                line.visualOffset);
                        // Lines with placeDirectly go through placeWithOffset; the others are
                        // placed with their layer and DEFAULT placement.
                        if (placeDirectly) {
                            PlacementScope.placeWithOffset(lineScope, placeable, packedPosition);
                        } else {
                            int flags = LayoutFlags.current;
                            Placement placement = Placement.DEFAULT;
                            // In a non-Ltr layout with nonzero width, x becomes startX minus x
                            // while y is kept; for example, width 100, placeable width 20 and x 10
                            // give 70.
                            if (lineScope.layoutDirection() != LayoutDirection2.Ltr
                                    && lineScope.width() != 0) {
                                int startX = lineScope.width()
                                        - placeable.width;
                                // prepare runs before placeWithLayer in both branches.
                                PlacementScope.prepare(lineScope, placeable);
                                placeable.placeWithLayer(PackedLong.pack(
                                        (long) (startX - (int) (packedPosition >> 32)) << 32
                                                | ((long) (int) (packedPosition & 0xFFFFFFFFL)
                                                        & 0xFFFFFFFFL),
                                        placeable.layer), 0.0f, placement);
                            } else {
                                PlacementScope.prepare(lineScope, placeable);
                                placeable.placeWithLayer(PackedLong.pack(packedPosition,
                                        placeable.layer), 0.0f, placement);
                            }
                        }
                    }
                }
                return unit;
            // Any kind other than 0 or 1 lands here.
            default:
                PlacementScope trailingScope = (PlacementScope) p1;
                int it5 = arrayList.size();
                for (int i = 0; i < it5; i = i + 1) {
                    Placeable placeable = (Placeable) arrayList.get(i);
                    PlacementScope.placeTrailing(trailingScope, placeable, 0, 0);
                }
                return unit;
        }
    }
}
