/*
 * Abstract toolbar contract. Subclasses must supply the display options, themed context, menu
 * visibility, key-shortcut handling, custom view, home-as-up, logo and title settings, while the
 * optional hooks default to false, null or doing nothing.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class ToolbarCallback {
    public abstract void collapseActionView();

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public abstract boolean isMenuVisible();

    public void onDestroy() {
    }

    public boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean onKeyShortcut(int i, KeyEvent keyEvent);

    /**
     * Returns null by default, so callers get no action mode unless a subclass overrides this
     * method.
     */
    public ActionModeBase startActionMode(ActionModeListener actionModeListener) {
        return null;
    }

    public boolean isHomeEnabled() {
        return false;
    }

    public abstract void setCustomView(boolean z);

    public abstract void setDisplayHomeAsUp(boolean z);

    public abstract void setShowingLogo(boolean z);

    public abstract void setWindowTitle(CharSequence charSequence);
}
