/*
 * Measures children stacked vertically. verticalArrangement supplies the gaps and the main-axis
 * positions, and horizontalAlignment is kept alongside it. The intrinsic queries a and e give the
 * largest child cross size for a given main size, while g and i give the main size needed for a
 * given cross size. All four treat zero-weight children as fixed and let positive-weight children
 * share what remains. d runs the full measure through AppHelpers.K, and f builds the result,
 * leaving placement to xm0.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements xu2, ru4 {
    /**
     * Reaches placement only as part of this policy, which f passes to xm0; equals, hashCode and
     * toString include it.
     */
    public final z60 horizontalAlignment;
    /**
     * Gives the gap through b(), which the scope's j0 converts to an int, and gives positions
     * through m.
     */
    public final iz verticalArrangement;

    public ColumnMeasurePolicy(iz verticalArrangement, z60 horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * Works in two passes: unweighted children take their main size first, then positive-weight
     * children split what is left. A child with negative weight matches neither branch and is
     * skipped, and an empty list returns 0.
     */
    @Override
    public final int a(ua2 measureScope, List measurables, int size) {
        int spacing = measureScope.j0(this.verticalArrangement.b());
        if (measurables.isEmpty()) {
            return 0;
        }
        // Gaps are reserved before any child and capped at size, so spacing 10, three children and
        // size 100 give 20.
        int fixedSpace = Math.min((measurables.size() - 1) * spacing, size);
        int count = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < count; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            if (weight == 0.0F) {
                // Integer.MAX_VALUE means unbounded and skips the subtraction. In the example, an
                // unweighted child whose b gives 30 gets min(30, 80) = 30, so fixedSpace becomes
                // 50.
                int remaining = size == Integer.MAX_VALUE ? Integer.MAX_VALUE : size - fixedSpace;
                int childMainSize = Math.min(child.b(Integer.MAX_VALUE), remaining);
                fixedSpace += childMainSize;
                crossAxisMax = Math.max(crossAxisMax, child.t(childMainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (size == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            // With weights 1 and 3, the 50 left over divided by total weight 4 is 12.5, which
            // rounds to 13 per unit; a negative leftover is clamped to 0.
            weightUnitSpace = Math.round(Math.max(size - fixedSpace, 0) / totalWeight);
        }
        int count2 = measurables.size();
        for (int index = 0; index < count2; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            if (weight > 0.0F) {
                // Weighted children are queried at their share, here 13 and round(13 * 3) = 39, or
                // at Integer.MAX_VALUE when the unit is unbounded.
                crossAxisMax = Math.max(crossAxisMax, child.t(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossAxisMax;
    }

    /**
     * Leaves main-axis positioning to verticalArrangement.m, passing the total main size, the
     * child sizes and the positions array.
     */
    @Override
    public final void b(int mainAxisSize, int[] sizes, int[] positions, zu2 scope) {
        this.verticalArrangement.m(scope, mainAxisSize, sizes, positions);
    }

    /**
     * Cross-axis bounds 0..crossAxisMax come first and main-axis bounds second, the same order f
     * uses for scope.H; prioritize picks x76.Q over jt0.a.
     */
    @Override
    public final long c(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritize) {
        if (!prioritize) {
            return jt0.a(0, crossAxisMax, mainAxisMin, mainAxisMax);
        }
        return x76.Q(0, crossAxisMax, mainAxisMin, mainAxisMax);
    }

    /**
     * Passes the four constraint parts, the converted gap, the scope and a fresh f04 array with
     * one slot per measurable to AppHelpers.K, over the whole index range.
     */
    @Override
    public final yu2 d(zu2 scope, List measurables, long constraints) {
        return AppHelpers.K(this, it0.i(constraints), it0.j(constraints), it0.g(constraints), it0.h(constraints), scope.j0(this.verticalArrangement.b()), scope, measurables, new f04[measurables.size()], 0, measurables.size(), null, 0);
    }

    /**
     * Same as a, except each child's cross size comes from n rather than t.
     */
    @Override
    public final int e(ua2 measureScope, List measurables, int size) {
        int spacing = measureScope.j0(this.verticalArrangement.b());
        if (measurables.isEmpty()) {
            return 0;
        }
        int fixedSpace = Math.min((measurables.size() - 1) * spacing, size);
        int count = measurables.size();
        int crossAxisMax = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < count; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            if (weight == 0.0F) {
                int remaining = size == Integer.MAX_VALUE ? Integer.MAX_VALUE : size - fixedSpace;
                int childMainSize = Math.min(child.b(Integer.MAX_VALUE), remaining);
                fixedSpace += childMainSize;
                crossAxisMax = Math.max(crossAxisMax, child.n(childMainSize));
            } else if (weight > 0.0F) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0F) {
            weightUnitSpace = 0;
        } else if (size == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(size - fixedSpace, 0) / totalWeight);
        }
        int count2 = measurables.size();
        for (int index = 0; index < count2; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            if (weight > 0.0F) {
                crossAxisMax = Math.max(crossAxisMax, child.n(weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossAxisMax;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
        return this.verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) && this.horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment);
    }

    /**
     * Reports a layout of crossAxisLayoutSize by mainAxisLayoutSize and leaves placement to an xm0
     * built from the placeables, this policy and mainAxisPositions.
     */
    @Override
    public final yu2 f(f04[] placeables, zu2 scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffsets, int lineIndex, int startIndex, int endIndex) {
        xm0 placer = new xm0(placeables, this, crossAxisLayoutSize, scope, mainAxisPositions);
        return scope.H(crossAxisLayoutSize, mainAxisLayoutSize, fg1.n, placer);
    }

    /**
     * Sums the fixed children and gives the weighted ones the largest size-to-weight ratio times
     * the total weight. For example, fixed 20 plus weighted sizes 30 at weight 1 and 40 at weight
     * 2 gives max(30, 20) * 3 + 20 = 110; spacing 8 between three children adds 16, giving 126.
     */
    @Override
    public final int g(ua2 measureScope, List measurables, int size) {
        int spacing = measureScope.j0(this.verticalArrangement.b());
        if (measurables.isEmpty()) {
            return 0;
        }
        int count = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < count; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            int childSize = child.b(size);
            if (weight == 0.0F) {
                fixedSize += childSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        int mainSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + mainSize;
    }

    @Override
    public final int h(f04 placeable) {
        return placeable.n;
    }

    /**
     * Hashes the alignment through its float field a rather than through the alignment's own
     * hashCode.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.horizontalAlignment.a) + (this.verticalArrangement.hashCode() * 31);
    }

    /**
     * Same as g, except each child is measured with T instead of b.
     */
    @Override
    public final int i(ua2 measureScope, List measurables, int size) {
        int spacing = measureScope.j0(this.verticalArrangement.b());
        if (measurables.isEmpty()) {
            return 0;
        }
        int count = measurables.size();
        int maxWeightedSize = 0;
        int fixedSize = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < count; index++) {
            su2 child = (su2) measurables.get(index);
            float weight = g72.L(g72.K(child));
            int childSize = child.T(size);
            if (weight == 0.0F) {
                fixedSize += childSize;
            } else if (weight > 0.0F) {
                totalWeight += weight;
                maxWeightedSize = Math.max(maxWeightedSize, Math.round(childSize / weight));
            }
        }
        int mainSize = Math.round(maxWeightedSize * totalWeight) + fixedSize;
        return (measurables.size() - 1) * spacing + mainSize;
    }

    @Override
    public final int j(f04 placeable) {
        return placeable.o;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColumnMeasurePolicy(verticalArrangement=");
        sb.append(this.verticalArrangement);
        sb.append(", horizontalAlignment=");
        sb.append(this.horizontalAlignment);
        sb.append(')');
        return sb.toString();
    }
}
