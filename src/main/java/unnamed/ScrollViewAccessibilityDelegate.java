/*
 * Accessibility delegate for a NestedScrollView that presents it as a ScrollView. b fills scroll
 * position and range into events. c marks the node scrollable and adds actions depending on where
 * the view is scrolled. d handles forward and backward scroll actions by moving one page, clamped
 * to the scroll range. All three methods cast host to NestedScrollView, so only that view type may
 * use this delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends l1 {

    @Override
    public final void b(View host, AccessibilityEvent event) {
        // The base class fills the event first; the fields set below then override its values.
        super.b(host, event);
        NestedScrollView view = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        boolean canScroll;
        // The view is scrollable only when content is taller than the viewport, meaning
        // scrollRange is above zero.
        if (view.getScrollRange() > 0) {
            canScroll = true;
        } else {
            canScroll = false;
        }
        event.setScrollable(canScroll);
        event.setScrollX(view.getScrollX());
        event.setScrollY(view.getScrollY());
        event.setMaxScrollX(view.getScrollX());
        event.setMaxScrollY(view.getScrollRange());
    }


    @Override
    public final void c(View host, b2 wrapped) {
        AccessibilityNodeInfo info = wrapped.a;
        n.onInitializeAccessibilityNodeInfo(host, info);
        NestedScrollView view = (NestedScrollView) host;
        wrapped.g("android.widget.ScrollView");
        // A disabled view, or one with nothing to scroll, gets no scroll actions.
        if (view.isEnabled()) {
            int scrollRange = view.getScrollRange();
            if (scrollRange > 0) {
                info.setScrollable(true);
                // These two actions are added only when the view is scrolled below its top.
                if (view.getScrollY() > 0) {
                    wrapped.a(x1.f);
                    wrapped.a(x1.g);
                }
                // These two are added only when the view has not reached the bottom of its range.
                if (view.getScrollY() < scrollRange) {
                    wrapped.a(x1.e);
                    wrapped.a(x1.i);
                }
            }
        }
    }


    @Override
    public final boolean d(View host, int action, Bundle args) {
        // If the base class handles the action, it wins and no scrolling happens here.
        if (super.d(host, action, args)) {
            return true;
        } else {
            NestedScrollView view = (NestedScrollView) host;
            if (!view.isEnabled()) {
                return false;
            } else {
                int height = view.getHeight();
                Rect visibleRect = new Rect();
                // When the view is untransformed and at least partly on screen, only the visible
                // height counts as a page.
                if (view.getMatrix().isIdentity() && view.getGlobalVisibleRect(visibleRect)) {
                    height = visibleRect.height();
                }

                switch (action) {
                    // 4096 and 8192 are the platform's ACTION_SCROLL_FORWARD and
                    // ACTION_SCROLL_BACKWARD values.
                    case 4096:
                    case android.R.id.accessibilityActionScrollDown:
                        // forward
                        int scrollY = view.getScrollY();
                        int bottom = view.getPaddingBottom();
                        int top = view.getPaddingTop();
                        int maxAllowed = view.getScrollRange();
                        // Example: height 1000 with bottom padding 20 and top padding 30 gives a
                        // page of 950. From scrollY 1500 with range 2000, the target is min(2450,
                        // 2000) = 2000.
                        int pageHeight = height - bottom - top;
                        int newScrollY = Math.min(scrollY + pageHeight, maxAllowed);
                        // Already at the end, so it returns false and reports that the action did
                        // nothing.
                        if (newScrollY != view.getScrollY()) {
                            // The horizontal delta brings scrollX back to 0.
                            int dX = 0 - view.getScrollX();
                            int dY = newScrollY - view.getScrollY();
                            view.v(dX, dY, true);
                            return true;
                        }
                        return false;
                    case 8192:
                    case android.R.id.accessibilityActionScrollUp:
                        // backward
                        int scrollY0 = view.getScrollY();
                        int padding = view.getPaddingBottom();
                        int paddingTop = view.getPaddingTop();
                        int pageHeight0 = height - padding - paddingTop;
                        int scroll = scrollY0 - pageHeight0;
                        // Example: from scrollY 400 with a page of 950, 400 - 950 = -550 is
                        // clamped to 0.
                        int clamped = Math.max(scroll, 0);
                        if (clamped != view.getScrollY()) {
                            int dX = 0 - view.getScrollX();
                            int dY = clamped - view.getScrollY();
                            view.v(dX, dY, true);
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
        }
    }
}
