/*
 * A drop-down menu list that reports pointer hover changes to a listener and turns the horizontal
 * arrow keys into entering and leaving submenus. The constructor fixes both key codes from the
 * layout direction, so right-to-left layouts swap them. Hover and key handling both unwrap a
 * HeaderViewListAdapter to reach the MenuAdapter, whose menu is either passed to the listener or
 * closed.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * Handles submenu key presses when traversing the menu using DPad.
 */
public final class HoverMenuListView extends DropDownListBase {
    public MenuListener hoverListener;
    public MenuModeState hoveredItem;
    public final int enterSubMenuKeyCode;
    public final int exitSubMenuKeyCode;

    public HoverMenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
        int mode = context.getResources().getConfiguration().getLayoutDirection();
        // Direction 1 is right-to-left, where KEYCODE_DPAD_LEFT (21) opens a submenu and
        // KEYCODE_DPAD_RIGHT (22) leaves it; left-to-right reverses this.
        if (1 == mode) {
            this.enterSubMenuKeyCode = 21;
            this.exitSubMenuKeyCode = 22;
        } else {
            this.enterSubMenuKeyCode = 22;
            this.exitSubMenuKeyCode = 21;
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        int headersCount;
        MenuAdapter innerAdapter;

        if (hoverListener != null) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                innerAdapter = (MenuAdapter) headerAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                innerAdapter = (MenuAdapter) adapter;
            }

            MenuModeState item = null;
            // Action 10 is ACTION_HOVER_EXIT, which leaves item null so the current hover is
            // cleared.
            if (ev.getAction() != 10) {
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != -1) {
                    // Header rows are subtracted to index the wrapped adapter: with one header,
                    // list position 3 becomes item 2, and the header row itself gives -1 and is
                    // skipped.
                    int itemPosition = position - headersCount;
                    if (itemPosition >= 0 && itemPosition < innerAdapter.getCount()) {
                        item = innerAdapter.getItem(itemPosition);
                    }
                }
            }

            MenuModeState oldItem = hoveredItem;
            // Items are compared by reference; the old item is reported before the new one is
            // stored and reported.
            if (oldItem != item) {
                MenuRenderer menu = innerAdapter.menu;
                if (oldItem != null) {
                    hoverListener.onMenuItemSelected(menu, oldItem);
                }
                hoveredItem = item;
                if (item != null) {
                    hoverListener.onMenuModeChanged(menu, item);
                }
            }
        }
        return super.onHoverEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selected = (ListMenuItemView) getSelectedView();
        // The enter key is consumed whenever a row is selected, but the row is clicked only if it
        // is enabled and has a submenu.
        if (selected != null && keyCode == this.enterSubMenuKeyCode) {
            if (selected.isEnabled() && selected.getItemData().hasSubMenu()) {
                performItemClick(selected, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (selected != null && keyCode == this.exitSubMenuKeyCode) {
            // Clears the selection, then calls close(false) on the unwrapped adapter's menu.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuAdapter innerAdapter = adapter instanceof HeaderViewListAdapter
                    ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter()
                    : (MenuAdapter) adapter;
            innerAdapter.menu.close(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setHoverListener(MenuListener listener) {
        this.hoverListener = listener;
    }
}
