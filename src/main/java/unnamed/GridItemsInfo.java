/*
 * Adapts a grid state to ViewportMetrics by re-reading layoutInfo on every call, with nothing
 * cached.
 */
package unnamed;

public final class GridItemsInfo implements ViewportMetrics {
    public final jl2 state;

    public GridItemsInfo(jl2 state) {
        this.state = state;
    }

    @Override
    public final int getEnd() {
        // Returns the index of the last visible item, capped at totalCount - 1 through getStart.
        return Math.min(getStart() - 1, ((GridSpan) state.layoutInfo().visibleItems.get(state.layoutInfo().visibleItems.size() - 1)).index);
    }

    @Override
    public final int getStart() {
        return state.layoutInfo().totalCount;
    }

    @Override
    public final int getCount() {
        jl2 state = this.state;
        if (state.layoutInfo().visibleItems.isEmpty()) {
            return 0;
        }

        GridLayoutInfo layoutInfo = state.layoutInfo();
        // The size is a packed long: the low 32 bits are read for Vertical and the high 32 bits
        // otherwise. For example, a viewport of 1000 with 3 items per line gives 333 lines.
        long size = layoutInfo.size();
        
        int viewportSize = (int)(layoutInfo.orientation == lq3.Vertical ? size & 0xFFFFFFFFL : size >> 32);
        int itemsPerLine = GridUtils.crossAxisCount(state.layoutInfo());
        
        // The result is at least 1 whenever items are visible: a zero cross-axis count, or fewer
        // pixels than items per line, both fall through to 1.
        if (itemsPerLine != 0) {
            int lines = viewportSize / itemsPerLine;

            if (lines >= 1) {
                return lines;
            }
        }
        
        return 1;
    }

    @Override
    public final boolean isEmpty() {
        return !state.layoutInfo().visibleItems.isEmpty();
    }

    @Override
    public final int getIndex() {
        // A negative first visible index is clamped to 0.
        return Math.max(0, state.firstVisibleIndex());
    }
}
