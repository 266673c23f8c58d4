/*
 * Popup menu window whose drop-down list is a HoverMenuListView with this window as hover
 * listener. Menu item and mode events reaching this window are forwarded to menuCallback when one
 * is set. The static block looks up PopupWindow's hidden setTouchModal by reflection once per
 * class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class HoverMenuPopupWindow extends yo2 implements MenuListener {
    public static final Method SET_TOUCH_MODAL_METHOD;
    public TypedHolder menuCallback;

    static {
        Method setTouchModal = null;
        try {
            // The lookup runs only up to SDK 28. On newer releases the field stays null, and it is
            // also null when the method is missing, which is only logged.
            if (Build.VERSION.SDK_INT <= 28) {
                setTouchModal = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException unused) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        SET_TOUCH_MODAL_METHOD = setTouchModal;
    }

    @Override
    public final DropDownListBase a(Context context, boolean z) {
        HoverMenuListView menuDropDownListView = new HoverMenuListView(context, z);
        menuDropDownListView.setHoverListener(this);
        return menuDropDownListView;
    }

    @Override
    public final void onMenuItemSelected(o63 menuBuilder, MenuItem menuItem) {
        // menuCallback may be null, and events are dropped until it is assigned.
        TypedHolder menuPopupHelper = this.menuCallback;
        if (menuPopupHelper != null) {
            menuPopupHelper.onMenuItemSelected(menuBuilder, menuItem);
        }
    }

    @Override
    public final void onMenuModeChanged(o63 menuBuilder, MenuModeState menuModeState) {
        TypedHolder menuPopupHelper = this.menuCallback;
        if (menuPopupHelper != null) {
            menuPopupHelper.onMenuModeChanged(menuBuilder, menuModeState);
        }
    }

    public HoverMenuPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
