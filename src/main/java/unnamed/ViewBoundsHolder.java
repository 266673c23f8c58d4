/*
 * Pairs a view with mutable edge and scroll fields, all starting at zero.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsHolder {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int scrollX;
    public int scrollY;

    public ViewBoundsHolder(View view) {
        this.view = view;
    }
}
