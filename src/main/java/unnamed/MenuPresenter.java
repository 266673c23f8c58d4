/*
 * Declares the callbacks a menu presenter implements: binding to a context and menu, refreshing
 * its view, reporting closes and submenu selection, and expanding or collapsing item action views.
 */
package unnamed;

import android.content.Context;

public interface MenuPresenter {
   void initForMenu(Context context, MenuBuilder menu);

   void updateMenuView();

   void setCallback(MenuPresenterCallback2 callback);

   void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(SubMenuBuilder subMenu);

   boolean flagActionItems();

   boolean expandItemActionView(MenuModeState item);

   boolean collapseItemActionView(MenuModeState item);
}
