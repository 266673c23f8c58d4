/*
 * Coordinates a group of StackItems owned by one StackController. It pushes the helper's insets
 * and the parent's color onto each item's view state, and onto the live view when a ViewHandle is
 * present. The constructor claims the items, registers with the parent, copies the parent's
 * insets, then calls applyInsets and applyColor. Only after that is parent assigned. applyInsets
 * walks the members from last to first, so each item's margins come from the insets collected from
 * the items after it.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class StackLayoutHelper {
    public final ArrayList members;
    public final StackController parent;
    public EdgeInsets insetsStart;
    public EdgeInsets insetsEnd;
    public int layerIndex;
    public boolean attached;

    /**
     * Claiming happens before registration, so an item that already has a controller makes the
     * constructor throw before the parent's list is touched.
     */
    public StackLayoutHelper(StackController parent, ArrayList gaps) {
        this.members = new ArrayList();
        EdgeInsets none = EdgeInsets.NONE;
        this.insetsStart = none;
        this.insetsEnd = none;
        // With attach false, the pass only calls getClass on each element, so a null entry throws
        // before any item is claimed.
        this.attach(gaps, false);
        this.attach(gaps, true);
        ArrayList array = parent.helpers;
        // Registration copies the parent's insets and color, then pushes them onto the members
        // right away.
        if(!array.contains(this)) {
            array.add(this);
            this.insetsStart = parent.insetsStart;
            this.insetsEnd = parent.insetsEnd;
            this.applyInsets();
            this.applyColor(parent.color);
        }
        this.parent = parent;
    }

    /**
     * Walks the members from last to first. Items with customColor are skipped, and only items
     * whose color differs are touched, so calling it again with the same color changes nothing.
     */
    public final void applyColor(int color) {
        ArrayList items = this.members;
        int size = items.size();
        for(size += -1; -1 < size; --size) {
            StackItem item = (StackItem) items.get(size);
            if(!item.customColor) {
                ColorDrawable drawable = item.drawable;
                if(item.color != color) {
                    item.color = color;
                    drawable.setColor(color);
                    item.viewState.background = drawable;
                    ViewHandle handle = item.viewState.handle;
                    // Without a handle, only the stored view state changes, and the view gets the
                    // drawable when it is bound later.
                    if(handle != null) {
                        ((View) handle.view).setBackground(drawable);
                    }
                }
            }
        }
    }


    /**
     * An empty member list skips the loop entirely. Each item gets the helper's start and end
     * insets, margins equal to the insets collected so far, and a size and visibility taken from
     * its side.
     */
    public final void applyInsets() {
        float offset = 0.0f;
        Object localInsets = null;
        ArrayList items = this.members;
        int size = items.size();
        int i = size +-1;
        if(-1 < i) {
            // The last member starts with NONE margins. Each later step merges in the current
            // item's own side inset, so the items before it are pushed clear of it.
            EdgeInsets accInsets = EdgeInsets.NONE;
            do {
                StackItem item = (StackItem) items.get(i);
                EdgeInsets inner = EdgeInsets.NONE;
                item.insetsStart = this.insetsStart;
                item.insetsEnd = this.insetsEnd;
                ItemViewState data = item.viewState;
                // Margins and layout params are rewritten only when the stored margins change,
                // which avoids needless relayouts.
                if (!data.margins.equals(accInsets)) {
                    data.margins = accInsets;
                    ViewHandle handle = data.handle;
                    if (handle != null) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) handle.params;
                        params.leftMargin = accInsets.left;
                        params.topMargin = accInsets.top;
                        params.rightMargin = accInsets.right;
                        params.bottomMargin = accInsets.bottom;
                        ((View) handle.view).setLayoutParams(params);
                    }
                }
                int dataSides = 0;

                // side picks one edge: 1 is left, 2 is top, 4 is right, 8 is bottom. The
                // insetsStart value on that edge becomes dataSides and this item's contribution.
                // The insetsEnd value on the same edge becomes its width (left or right) or height
                // (top or bottom). Any other side adds nothing and leaves the size unchanged.
                switch (item.side) {
                    case 1: {
                        dataSides = item.insetsStart.left;
                        int sides = item.insetsEnd.left;
                        if(data.width != sides) {
                            data.width = sides;
                            ViewHandle view2 = data.handle;
                            if(view2 != null) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view2.params;
                                params.width = sides;
                                ((View) view2.view).setLayoutParams(params);
                            }
                        }
                        // Example: side 1 with insetsStart.left 24 contributes (24, 0, 0, 0), and
                        // the members before it get margins of at least that through
                        // EdgeInsets.max.
                        localInsets = EdgeInsets.of(dataSides, 0, 0, 0);
                        break;
                    }
                    case 2: {
                        dataSides = item.insetsStart.top;
                        int sides = item.insetsEnd.top;
                        if(data.height != sides) {
                            data.height = sides;
                            ViewHandle view2 = data.handle;
                            if(view2 != null) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view2.params;
                                params.height = sides;
                                ((View) view2.view).setLayoutParams(params);
                            }
                        }
                        localInsets = EdgeInsets.of(0, dataSides, 0, 0);
                        break;
                    }
                    case 4: {
                        dataSides = item.insetsStart.right;
                        int sides = item.insetsEnd.right;
                        if(data.width != sides) {
                            data.width = sides;
                            ViewHandle view2 = data.handle;
                            if(view2 != null) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view2.params;
                                params.width = sides;
                                ((View) view2.view).setLayoutParams(params);
                            }
                        }
                        localInsets = EdgeInsets.of(0, 0, dataSides, 0);
                        break;
                    }
                    case 8: {
                        dataSides = item.insetsStart.bottom;
                        int sides = item.insetsEnd.bottom;
                        if(data.height != sides) {
                            data.height = sides;
                            ViewHandle view2 = data.handle;
                            if(view2 != null) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view2.params;
                                params.height = sides;
                                ((View) view2.view).setLayoutParams(params);
                            }
                        }
                        localInsets = EdgeInsets.of(0, 0, 0, dataSides);
                        break;
                    }
                    default: {
                        localInsets = inner;
                    }
                }

                // An item is shown only when its edge inset is positive. 0 and 4 are View.VISIBLE
                // and View.INVISIBLE, so a hidden item still takes up layout space.
                boolean visible = false;
                if(dataSides > 0) {
                    visible = true;
                }

                if(data.visible != visible) {
                    data.visible = visible;
                    ViewHandle view3 = data.handle;
                    if(view3 != null) {
                        ((View) view3.view).setVisibility((visible ? 0 : 4));
                    }
                }

                // setVisibleAmount and setVisibleFraction both get 1 when dataSides is positive
                // and 0 otherwise.
                offset = 0.0f;
                if(dataSides > 0) {
                    offset = 1.0f;
                }
                item.setVisibleAmount(offset);
                if(dataSides > 0) {
                    offset = 1.0f;
                }else {
                    offset = 0.0f;
                }
                item.setVisibleFraction(offset);
                // The merge happens after this item is laid out, so an item's own inset never
                // affects its own margins.
                accInsets = EdgeInsets.max(accInsets, ((EdgeInsets) localInsets));
                --i;
            }while(i >= 0);
        }
    }

    /**
     * Only the true pass claims items. An item that already has a controller throws
     * IllegalStateException, and items claimed earlier in the same pass stay claimed. An item
     * listed twice fails on its second occurrence.
     */
    public final void attach(List gaps, boolean attach) {
        int count = gaps.size();
        int index = 0;
        for(index = 0; index < count; ++index) {
            StackItem item = (StackItem) gaps.get(index);
            item.getClass();
            if(true == attach) {
                StackLayoutHelper layout = item.controller;
                if(layout != null) {
                    throw new IllegalStateException(item + " is already controlled by " + layout);
                }
                item.controller = this;
                this.members.add(item);
            }
        }
    }
}
