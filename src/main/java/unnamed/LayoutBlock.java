/*
 * Holds four unrelated callbacks in one class; kind picks the branch of invoke, and each
 * constructor fixes kind along with what first, second, third and number mean. Kinds 0, 2 and 3
 * receive a PlacementScope and position measured children: children laid out in rows with fixed
 * gaps, a single child placed through a layout state, or an array of children at given x
 * positions. Kind 1 receives any object that was read and stores a per-object limit in a cache,
 * refusing a read of the derived state itself. Each branch that completes returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutBlock implements Function1 {
    /**
     * Chooses the branch in invoke, and so the types the three object slots are cast back to
     * there.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;

    /**
     * Kind 1 puts the counter in third and the cache in second, and case 1 reads them back from
     * those same slots.
     */
    public LayoutBlock(DerivedStateRef derivedStateRef, SnapshotCounter snapshotCounter, DerivedCache derivedCache, int i) {
        this.kind = 1;
        this.first = derivedStateRef;
        this.third = snapshotCounter;
        this.second = derivedCache;
        this.number = i;
    }

    /**
     * Kind 3 uses number as the value passed to each child's intrinsics measure, and second as one
     * x position per child, indexed like the child array.
     */
    public LayoutBlock(ChildMeasurable[] childMeasurableArr, IntrinsicsHolder intrinsicsHolder, int i, int[] iArr) {
        this.kind = 3;
        this.first = childMeasurableArr;
        this.third = intrinsicsHolder;
        this.number = i;
        this.second = iArr;
    }

    /**
     * Kind 2 uses number as the position handed to layoutState.place and third as the child that
     * gets placed.
     */
    public LayoutBlock(ItemGroup itemGroup, MeasureScope measureScope, ChildMeasurable childMeasurable, int i) {
        this.kind = 2;
        this.first = itemGroup;
        this.second = measureScope;
        this.third = childMeasurable;
        this.number = i;
    }

    /**
     * Kind 0 uses first as a list of rows of children, number as the right edge of left-to-right
     * rows, and third as one y value per row, indexed by row.
     */
    public LayoutBlock(ArrayList arrayList, MeasureScope measureScope, int i, ArrayList arrayList2) {
        this.kind = 0;
        this.first = arrayList;
        this.second = measureScope;
        this.number = i;
        this.third = arrayList2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.first;
                MeasureScope measureScope = (MeasureScope) this.second;
                int i = this.number;
                ArrayList arrayList2 = (ArrayList) this.third;
                PlacementScope placementScope = (PlacementScope) obj;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    List list = (List) arrayList.get(i2);
                    int size2 = list.size();
                    int[] iArr = new int[size2];
                    for (int i3 = 0; i3 < size2; i3++) {
                        ChildMeasurable childMeasurable = (ChildMeasurable) list.get(i3);
                        // Each slot holds the child's width plus an 8 dp gap in pixels, and the
                        // last child in the row gets no gap; widths 10 and 20 with a gap of 8 px
                        // give slots 18 and 20.
                        iArr[i3] = (i3 < list.size() - 1 ? measureScope.toPx(8.0f) : 0) + childMeasurable.width;
                    }
                    int[] iArr2 = new int[size2];
                    if (measureScope.getLayoutDirection() == LayoutDirection2.Ltr) {
                        int iIntValue = 0;
                        for (int i4 = 0; i4 < size2; i4++) {
                            iIntValue += iArr[i4];
                        }
                        // Left-to-right rows end at number: the first x is number minus the row
                        // total, so slots 18 and 20 with number 100 put the children at 62 and 80.
                        int i5 = i - iIntValue;
                        int i6 = 0;
                        for (int i7 = 0; i7 < size2; i7++) {
                            int i8 = iArr[i7];
                            iArr2[i6] = i5;
                            i5 += i8;
                            i6++;
                        }
                    } else {
                        int i10 = 0;
                        // Right-to-left rows are filled from the last child backwards, starting at
                        // 0, so slots 18 and 20 put the second child at 0 and the first at 20.
                        for (int iLastIndex = size2 - 1; -1 < iLastIndex; iLastIndex--) {
                            int i11 = iArr[iLastIndex];
                            iArr2[iLastIndex] = i10;
                            i10 += i11;
                        }
                    }
                    int size3 = list.size();
                    for (int i12 = 0; i12 < size3; i12++) {
                        // Every child in row i2 uses that row's y from the third list.
                        PlacementScope.placeChild(placementScope, (ChildMeasurable) list.get(i12), iArr2[i12], ((Number) arrayList2.get(i2)).intValue());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                DerivedStateRef derivedStateRef = (DerivedStateRef) this.first;
                SnapshotCounter snapshotCounter = (SnapshotCounter) this.third;
                DerivedCache derivedCache = (DerivedCache) this.second;
                int i13 = this.number;
                // Reading the derived state itself is a cycle, so it is reported through
                // throwCycle instead of being recorded.
                if (obj != derivedStateRef) {
                    // Objects that are not ReadableObject are skipped but still return Unit.
                    if (obj instanceof ReadableObject) {
                        int limit = snapshotCounter.count - i13;
                        int index = derivedCache.indexOf(obj);
                        // The cache keeps the smaller of the new limit and any stored value, and
                        // an absent entry counts as Integer.MAX_VALUE. With count 5 and number 2
                        // the limit is 3, so a stored 1 stays 1 and an absent entry becomes 3.
                        derivedCache.set(Math.min(limit, index >= 0 ? derivedCache.values[index] : Integer.MAX_VALUE), obj);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    CoroutineErrors.throwCycle("A derived state calculation cannot read itself");
                    unit = null;
                }
                return unit;
            case 2:
                ItemGroup itemGroup = (ItemGroup) this.first;
                MeasureScope measureScope2 = (MeasureScope) this.second;
                ChildMeasurable childMeasurable2 = (ChildMeasurable) this.third;
                int i14 = this.number;
                PlacementScope placementScope2 = (PlacementScope) obj;
                int i15 = itemGroup.offset;
                LayoutState layoutState = itemGroup.layoutState;
                Alignment alignment = itemGroup.alignment;
                ItemLayout itemLayout = (ItemLayout) itemGroup.layoutProvider.invoke();
                // If the provider yields no layout, null constraints are passed on.
                Constraints constraints = itemLayout != null ? itemLayout.constraints : null;
                LayoutItem layoutItemCreateLayoutItem = LazyFactory.createLayoutItem(placementScope2, i15, alignment, constraints, measureScope2.getLayoutDirection() == LayoutDirection2.Rtl, childMeasurable2.width);
                layoutState.place(LayoutDirection.Horizontal, layoutItemCreateLayoutItem, i14, childMeasurable2.width);
                // The child is shifted left by the rounded total size that layoutState.result
                // reports after the place call, with y fixed at 0.
                PlacementScope.placeRelative(placementScope2, childMeasurable2, Math.round(-layoutState.result.totalSize()), 0);
                return Unit.INSTANCE;
            default:
                ChildMeasurable[] childMeasurableArr = (ChildMeasurable[]) this.first;
                IntrinsicsHolder intrinsicsHolder = (IntrinsicsHolder) this.third;
                int i16 = this.number;
                int[] iArr3 = (int[]) this.second;
                PlacementScope placementScope3 = (PlacementScope) obj;
                int length = childMeasurableArr.length;
                int i17 = 0;
                int i18 = 0;
                while (i17 < length) {
                    ChildMeasurable childMeasurable3 = childMeasurableArr[i17];
                    // i18 is the child's index and picks its x from the int array.
                    int i19 = i18 + 1;
                    Object parentData = childMeasurable3.getParentData();
                    LayoutDataHolder layoutDataHolder = parentData instanceof LayoutDataHolder ? (LayoutDataHolder) parentData : null;
                    LayoutNodeData layoutNodeData = layoutDataHolder != null ? layoutDataHolder.nodeData : null;
                    // A child whose parent data carries node data is positioned by its own policy,
                    // using its height and LTR. Any other child uses the shared intrinsics with its
                    // height.
                    int iMeasure = layoutNodeData != null ? layoutNodeData.intrinsicsPolicy.measure(childMeasurable3.height, i16, LayoutDirection2.Ltr) : intrinsicsHolder.intrinsics.measure(childMeasurable3.height, i16);
                    PlacementScope.placeChild(placementScope3, childMeasurable3, iArr3[i18], iMeasure);
                    i17++;
                    i18 = i19;
                }
                return Unit.INSTANCE;
        }
    }
}
