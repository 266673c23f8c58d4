/*
 * Callback for a menu: one method for item selection and one for menu mode changes, both given the
 * menu concerned.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuListener {
    void onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChanged(MenuBuilder menu, MenuModeState modeState);
}
