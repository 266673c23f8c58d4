/*
 * Abstract base for menu popups: subclasses supply the positioning and content setters, while this
 * class provides a static width-measuring helper, no-op answers to three callbacks, and routing of
 * item clicks back to the menu adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements sa5, n73, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setGravity(int i);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(o63 menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);

    /**
     * Measures each adapter row at its natural size and returns the widest, capped at i; an empty
     * adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int i) {
        int i2 = 0;
        FrameLayout frameLayout = null;
        // Both specs use size 0 and mode 0, which is View.MeasureSpec.UNSPECIFIED, so rows are not
        // constrained.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int i3 = 0;
        View view2 = null;
        int i4 = 0;
        while (i4 < count) {
            int itemViewType = listAdapter.getItemViewType(i4);
            // A recycled view is passed back only while the view type stays the same, since an
            // adapter expects a convert view of the matching type.
            if (itemViewType != i2) {
                view2 = null;
                i2 = itemViewType;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            View view3 = listAdapter.getView(i4, view2, frameLayout);
            view3.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view3.getMeasuredWidth();
            // Stops as soon as a row reaches the cap: widths 120 and 300 with i 250 return 250
            // without measuring further rows, while widths 120 and 180 return 180.
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i3) {
                i3 = measuredWidth;
            }
            i4++;
            view2 = view3;
        }
        return i3;
    }

    @Override
    public final boolean e(w63 menuItem) {
        return false;
    }

    @Override
    public final boolean h(w63 menuItem) {
        return false;
    }

    @Override
    public final void k(Context context, o63 menuBuilder) {
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        (listAdapter instanceof HeaderViewListAdapter ? (l63) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (l63) listAdapter).a.q((MenuItem) listAdapter.getItem(i), this, !(this instanceof ph0) ? 0 : 4);
    }
}
