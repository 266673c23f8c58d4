/*
 * Connects a menu shown in a dialog to the dialog's key, click and dismiss callbacks. A click runs
 * the menu item at the clicked position, and a completed menu or back key press closes both the
 * menu and the dialog. Dismissal tells listHolder that all menus are closing. The menu, dialog and
 * listHolder fields are assigned from outside and several handlers use them without null checks,
 * so they must be set before these callbacks fire.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class DialogMenuListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenterListener {
    public SubActionMenu menu;
    public MenuDialog dialog;
    public MenuListPresenter listHolder;

    @Override
    public final void onCloseMenu(ActionMenu menu, boolean allMenusAreClosing) {
        // Dismisses only when every menu is closing or the closing menu is this listener's own; a
        // null dialog is skipped.
        if (allMenusAreClosing || menu == this.menu) {
            MenuDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(ActionMenu subMenu) {
        // Never handles a submenu and always reports false.
        return false;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Passing true reports dialog dismissal to the presenter as a close of all menus.
        this.listHolder.onCloseMenu(this.menu, true);
    }

    /**
     * Tracks a menu or back key press and closes the menu when the tracked key is released;
     * other keys are tried as menu shortcuts.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final ActionMenu menu = this.menu;

        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first, non-repeated press starts tracking, so holding the key down does not
            // restart it.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                final Window window = this.dialog.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null) {
                        final KeyEvent.DispatcherState ds = decorView.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                final Window window = this.dialog.getWindow();
                if (window != null) {
                    final View decorView = window.getDecorView();
                    if (decorView != null) {
                        final KeyEvent.DispatcherState ds = decorView.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Menu shortcut matching
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionMenu menu = this.menu;
        // The adapter is created on the first click so that getItem can map the clicked position
        // to a menu item.
        if (this.listHolder.adapter == null) {
            this.listHolder.adapter = new MenuListAdapter(this.listHolder);
        }

        menu.performItemAction(this.listHolder.adapter.getItem(which), null, 0);
    }
}
