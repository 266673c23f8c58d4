/*
 * Gives a lazy list state (kind 0) and a pager state (any other kind) the same index, offset,
 * distance and snap operations. For both kinds, scrolling by pixels goes to the wrapped delegate.
 * The other methods cast target according to kind, so kind and target type must match.
 */
package unnamed;

import java.util.List;

public final class ScrollableStateAdapter implements ScrollDelegate {
    public final int kind;
    public final ScrollDelegate delegate;
    public final ScrollableTarget target;

    public ScrollableStateAdapter(ScrollDelegate scrollDelegate, ScrollableTarget scrollableTarget, int i) {
        this.kind = i;
        this.target = scrollableTarget;
        this.delegate = scrollDelegate;
    }

    @Override
    public final float scrollBy(float f) {
        switch (this.kind) {
            case 0:
                return this.delegate.scrollBy(f);
            default:
                return this.delegate.scrollBy(f);
        }
    }

    /**
     * For a list, a target inside the visible range returns that item's offset, or 0 if it is not
     * listed. A target outside the range uses an estimate: (target minus first) times the average
     * size, minus the first offset. For example, first item 3, offset 20, average 100 and target
     * 10 give 680. An empty layout gives 0.
     */
    public final int calculateDistanceTo(int i) {
        switch (this.kind) {
            case 0:
                ListScrollState listState = (ListScrollState) this.target;
                ListLayoutInfo layoutInfo = listState.getLayoutInfo();
                if (!layoutInfo.visibleItems.isEmpty()) {
                    int firstIndex = listState.getFirstVisibleItemIndex();
                    if (i <= getLastVisibleIndex() && firstIndex <= i) {
                        List items = layoutInfo.visibleItems;
                        int size = items.size();
                        Object found = null;
                        int index = 0;
                        while (true) {
                            if (index < size) {
                                Object candidate = items.get(index);
                                if (((ListItemInfo) candidate).index == i) {
                                    found = candidate;
                                    break;
                                } else {
                                    index++;
                                }
                            } else {
                                break;
                            }
                        }
                        ListItemInfo itemInfo = (ListItemInfo) found;
                        return itemInfo != null ? itemInfo.offset : 0;
                    }
                    int averageSize = LayoutInfoMath.averageItemSize(layoutInfo);
                    return ((i - listState.getFirstVisibleItemIndex()) * averageSize) - listState.getFirstVisibleItemOffset();
                }
                return 0;
            default:
                PagerScrollState pagerState = (PagerScrollState) this.target;
                // For a pager, the raw distance is the page delta times the page size minus the
                // current fraction's pixels. For example, 2 pages of 400 at fraction 0.25 gives
                // 700.
                int pageDelta = i - pagerState.getCurrentPage();
                int scrollDelta = NumberUtils.roundToInt(pagerState.getPageSizeWithSpacing() * pageDelta - pagerState.getCurrentPageOffsetFraction() * pagerState.getPageSizeWithSpacing() + 0.0f);
                // The current offset plus the distance is clamped to the scroll bounds and the
                // current offset is subtracted, so the result never reaches past either bound. For
                // example, current 900, delta 700 and max 1400 return 500.
                return (int) (ComposeUiHelpers.coerceIn(PagerOffsets.currentAbsoluteOffset(pagerState) + scrollDelta, pagerState.minScrollOffset, pagerState.maxScrollOffset) - PagerOffsets.currentAbsoluteOffset(pagerState));
        }
    }

    public final int getCurrentIndex() {
        switch (this.kind) {
            case 0:
                return ((ListScrollState) this.target).getFirstVisibleItemIndex();
            default:
                return ((PagerScrollState) this.target).firstVisiblePage;
        }
    }

    public final int getCurrentOffset() {
        switch (this.kind) {
            case 0:
                return ((ListScrollState) this.target).getFirstVisibleItemOffset();
            default:
                return ((PagerScrollState) this.target).firstVisiblePageOffset;
        }
    }

    public final int getLastVisibleIndex() {
        switch (this.kind) {
            case 0:
                // An empty list layout reports last index 0. The pager branch assumes at least one
                // page is visible.
                ListItemInfo itemInfo = (ListItemInfo) ListUtils.lastOrNull(((ListScrollState) this.target).getLayoutInfo().visibleItems);
                if (itemInfo != null) {
                    return itemInfo.index;
                }
                return 0;
            default:
                return ((PageInfo) ListUtils.last(((PagerScrollState) this.target).getLayoutInfo().visiblePages)).index;
        }
    }

    /**
     * A list snaps straight to the item. A pager snaps to the page with a zero offset fraction.
     */
    public final void scrollToIndex(int i) {
        switch (this.kind) {
            case 0:
                ((ListScrollState) this.target).snapToItem(i);
                return;
            default:
                PagerScrollState pagerState = (PagerScrollState) this.target;
                pagerState.snapToPage(i, 0.0f / pagerState.getPageSizeWithSpacing(), true);
                return;
        }
    }
}
