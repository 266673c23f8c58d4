/*
 * Decides which menu items show as buttons in an ActionMenuView and which go to an overflow popup,
 * builds and recycles their views, and owns the overflow button and the overflow and submenu
 * popups. initForMenu must run first: it sets the item limit, the width budget and the overflow
 * button. flagActionItems then pins items against that limit and width. updateMenuView syncs the
 * view's children with the menu. showOverflowMenu and dismissPopupMenus share openMenuRunnable,
 * which marks an overflow open that has been posted but has not yet run.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import com.fennolor.aimatee.R;

import java.util.ArrayList;

public final class ActionMenuPresenter
        implements MenuPresenter {
    public MenuBuilder menu;
    public final Context context;
    public final PresenterHandler actionBarHandler;
    public Drawable pendingOverflowIcon;
    /**
     * Set together with pendingOverflowIcon when an icon arrives before the overflow button
     * exists; initForMenu applies the icon to a newly created button and then clears both fields.
     */
    public boolean hasPendingIcon;
    public int halfScreenWidth;
    /**
     * Slot limit for pinned items, taken from the screen size in initForMenu and read by
     * flagActionItems.
     */
    public int maxActionItems;
    public boolean reserveOverflow;
    /**
     * While false, initForMenu forces reserveOverflow to true.
     */
    public boolean reserveOverflowInit;
    /**
     * Width budget for pinned items: half the screen width in pixels, minus the overflow button's
     * measured width when overflow is reserved.
     */
    public int availableWidth;
    public OverflowButton overflowButton;
    public PopupCallbackImpl popupCallback;
    /**
     * Scratch map from group id to whether that group holds a pinned item; flagActionItems
     * rebuilds it on each run, and a missing key reads as false.
     */
    public final SparseBooleanArray visibleItemIds;
    public boolean isExpanded;
    public final int menuLayoutId;
    public final int menuItemLayoutId;
    public Context popupContext;
    public final LayoutInflater inflater;
    public MenuCallback menuView;
    public MenuPresenterCallback2 presenterCallback;
    public ActionPopupHelper overflowPopupHelper;
    public ActionPopupHelper subMenuPopupHelper;
    /**
     * Non-null only while a posted overflow open is waiting to run; showOverflowMenu refuses to
     * post a second one while it is set.
     */
    public OpenOverflowRunnable openMenuRunnable;

    public ActionMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutId = R.layout.abc_action_menu_layout;
        this.menuItemLayoutId = R.layout.abc_action_menu_item_layout;
        this.visibleItemIds = new SparseBooleanArray();
        this.actionBarHandler = new PresenterHandler(3, this);
    }

    /**
     * Closes the overflow popup first, then any showing submenu popup, and only then reports the
     * close to the callback.
     */
    @Override // unnamed.MenuPresenter
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        dismissPopupMenus();
        MenuPopupHelper menuPopupHelper = this.subMenuPopupHelper;
        if (menuPopupHelper != null && menuPopupHelper.isShowing()) {
            menuPopupHelper.popup.dismiss();
        }
        MenuPresenterCallback2 menuPresenterCallback2 = this.presenterCallback;
        if (menuPresenterCallback2 != null) {
            menuPresenterCallback2.onCloseMenu(menuBuilder, z);
        }
    }

    /**
     * Returns the item's own action view unless there is none or the item forces a standard view.
     * Otherwise it reuses the passed view when it is a MenuItemView, or inflates a new one, and
     * wires it to the menu view and the shared popup callback. Both menuView and viewGroup must be
     * ActionMenuViews, or the casts throw.
     */
    public final View getItemView(MenuModeState menuModeState, View view, ViewGroup viewGroup) {
        View view2;
        View actionView = menuModeState.getActionView();
        if (actionView == null || menuModeState.isForcedItemView()) {
            MenuItemView menuItemView = view instanceof MenuItemView ? (MenuItemView) view : (MenuItemView) this.inflater.inflate(
                    this.menuItemLayoutId, viewGroup, false);
            menuItemView.setItemData(menuModeState);
            ActionMenuItemView actionMenuItemView = (ActionMenuItemView) menuItemView;
            ActionMenuView actionMenuView = (ActionMenuView) this.menuView;
            actionMenuItemView.setItemInvoker(actionMenuView);
            if (this.popupCallback == null) {
                this.popupCallback = new PopupCallbackImpl(this);
            }
            actionMenuItemView.setPopupCallback(this.popupCallback);
            view2 = actionMenuItemView;
        } else {
            view2 = actionView;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so hidden items take no space.
        view2.setVisibility(menuModeState.hidden ? 8 : 0);
        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
        ActionMenuView actionMenuView2 = (ActionMenuView) viewGroup;
        actionMenuView2.getClass();
        // Layout params are converted only when they are not already ActionMenuLayoutParams, so a
        // recycled view keeps its existing params.
        if (!(layoutParams instanceof ActionMenuLayoutParams)) {
            view2.setLayoutParams(ActionMenuView.j(layoutParams));
        }
        return view2;
    }

    /**
     * Opens a popup for a submenu anchored on the button of its top-level parent item. It returns
     * false when the submenu has no visible items, when that button is not a child of the menu
     * view, or when the helper has no anchor.
     */
    @Override // unnamed.MenuPresenter
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        boolean z;
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        SubMenuBuilder subMenuBuilder2 = subMenuBuilder;
        // Climbs parentMenu links until the parent is this.menu, so a nested submenu anchors on
        // the top-level item that leads to it; the chain must reach this.menu or the cast fails.
        while (true) {
            MenuBuilder menuBuilder = subMenuBuilder2.parentMenu;
            if (menuBuilder == this.menu) {
                break;
            }
            subMenuBuilder2 = (SubMenuBuilder) menuBuilder;
        }
        MenuModeState menuModeState2 = subMenuBuilder2.parentItem;
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        View view = null;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof MenuItemView && ((MenuItemView) childAt).getItemData() == menuModeState2) {
                    view = childAt;
                    break;
                }
            }
        }
        if (view == null) {
            return false;
        }
        subMenuBuilder.parentItem.getClass();
        int size = subMenuBuilder.items.size();
        int i2 = 0;
        // Icons are forced on in the popup when at least one visible item has an icon, so the rows
        // line up.
        while (true) {
            if (i2 < size) {
                MenuItem item = subMenuBuilder.getItem(i2);
                if (item.isVisible() && item.getIcon() != null) {
                    z = true;
                    break;
                }
                i2++;
            } else {
                z = false;
                break;
            }
        }
        ActionPopupHelper actionPopupHelper = new ActionPopupHelper(this, this.popupContext, subMenuBuilder, view);
        this.subMenuPopupHelper = actionPopupHelper;
        actionPopupHelper.forceShowIcon = z;
        MenuPopupBase menuPopupBase = actionPopupHelper.popup;
        if (menuPopupBase != null) {
            menuPopupBase.setForceShowIcon(z);
        }
        MenuPopupHelper menuPopupHelper = this.subMenuPopupHelper;
        if (!menuPopupHelper.isShowing()) {
            if (menuPopupHelper.anchorView == null) {
                CoroutineErrors.warn("MenuPopupHelper cannot be used without an anchor");
                return false;
            }
            menuPopupHelper.show(0, 0, false, false);
        }
        MenuPresenterCallback2 menuPresenterCallback2 = this.presenterCallback;
        if (menuPresenterCallback2 != null) {
            menuPresenterCallback2.onOpenSubMenu(subMenuBuilder);
            return true;
        }
        // Returns true even without a callback, because the popup is already shown.
        return true;
    }

    /**
     * Sets each visible item's pinned state in two passes. The first pass counts items with flag
     * bit 2, which are always pinned, and items with bit 1, which are pinned only if room allows.
     * Any other item is never pinned and forces room for the overflow button. The second pass
     * spends slots and width in menu order. Always returns true.
     */
    @Override // unnamed.MenuPresenter
    public final boolean flagActionItems() {
        ArrayList visibleItems;
        int i;
        MenuBuilder menuBuilder = this.menu;
        if (menuBuilder != null) {
            visibleItems = menuBuilder.getVisibleItems();
            i = visibleItems.size();
        } else {
            visibleItems = null;
            i = 0;
        }
        int i2 = this.maxActionItems;
        int i3 = this.availableWidth;
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        for (int i7 = 0; i7 < i; i7++) {
            MenuModeState menuModeState = (MenuModeState) visibleItems.get(i7);
            int i8 = menuModeState.flags;
            if ((i8 & 2) == 2) {
                i4++;
            } else if ((i8 & 1) == 1) {
                i6++;
            } else {
                i5 = 1;
            }
            // If the presenter is expanded and any visible item is hidden, no slots remain for
            // if-room items.
            if (this.isExpanded && menuModeState.hidden) {
                i2 = 0;
            }
        }
        // The overflow button takes one slot when some item can never be pinned, or when the pin
        // requests exceed the limit; for example, a limit of 3 with 2 always-items and 2 if-room
        // items leaves 2 slots.
        if (this.reserveOverflow && (i5 != 0 || i6 + i4 > i2)) {
            i2--;
        }
        // Slots left for if-room items after every always-item is counted.
        int i9 = i2 - i4;
        SparseBooleanArray sparseBooleanArray = this.visibleItemIds;
        sparseBooleanArray.clear();
        int i10 = 0;
        int i11 = 0;
        while (i10 < i) {
            MenuModeState menuModeState2 = (MenuModeState) visibleItems.get(i10);
            int i12 = menuModeState2.flags;
            boolean z = (i12 & 2) == 2;
            int i13 = menuModeState2.groupId;
            if (z) {
                View itemView = getItemView(menuModeState2, null, viewGroup);
                itemView.measure(makeMeasureSpec, makeMeasureSpec);
                int measuredWidth = itemView.getMeasuredWidth();
                i3 -= measuredWidth;
                // The first measured width is kept as slack: an item still counts as fitting while
                // the remaining width plus that width stays positive. For example, with 300px and
                // 120px items, the third item leaves -60, and -60 + 120 > 0 keeps it pinned; a
                // fourth item fails the i3 > 0 check.
                if (i11 == 0) {
                    i11 = measuredWidth;
                }
                if (i13 != 0) {
                    sparseBooleanArray.put(i13, true);
                }
                menuModeState2.setPinned(true);
            } else if ((i12 & 1) == 1) {
                boolean z2 = sparseBooleanArray.get(i13);
                // An item whose group already has a pinned item may pin without a free slot, as
                // long as width remains.
                boolean z3 = (i9 > 0 || z2) && i3 > 0;
                if (z3) {
                    View itemView2 = getItemView(menuModeState2, null, viewGroup);
                    itemView2.measure(makeMeasureSpec, makeMeasureSpec);
                    int measuredWidth2 = itemView2.getMeasuredWidth();
                    i3 -= measuredWidth2;
                    if (i11 == 0) {
                        i11 = measuredWidth2;
                    }
                    z3 = z3 & (i3 + i11 > 0);
                }
                if (z3 && i13 != 0) {
                    sparseBooleanArray.put(i13, true);
                } else if (z2) {
                    sparseBooleanArray.put(i13, false);
                    for (int i14 = 0; i14 < i10; i14++) {
                        MenuModeState menuModeState3 = (MenuModeState) visibleItems.get(i14);
                        if (menuModeState3.groupId == i13) {
                            if ((menuModeState3.extraFlags & 32) == 32) {
                                i9++;
                            }
                            menuModeState3.setPinned(false);
                        }
                    }
                }
                if (z3) {
                    i9--;
                }
                menuModeState2.setPinned(z3);
            } else {
                menuModeState2.setPinned(false);
            }
            i10++;
        }
        return true;
    }

    @Override // unnamed.MenuPresenter
    public final boolean expandItemActionView(MenuModeState menuModeState) {
        return false;
    }

    /**
     * When an open is still pending, it cancels the posted runnable and returns true without
     * touching the popup. Otherwise it dismisses the overflow popup if it is showing, and returns
     * true whenever an overflow helper exists.
     */
    public final boolean dismissPopupMenus() {
        boolean z;
        OpenOverflowRunnable openOverflowRunnable = this.openMenuRunnable;
        if (openOverflowRunnable != null && this.menuView != null) {
            ((View) this.menuView).removeCallbacks(openOverflowRunnable);
            this.openMenuRunnable = null;
            return true;
        }
        MenuPopupHelper menuPopupHelper = this.overflowPopupHelper;
        if (menuPopupHelper == null) {
            z = false;
        } else {
            if (menuPopupHelper.isShowing()) {
                menuPopupHelper.popup.dismiss();
            }
            z = true;
        }
        return z;
    }

    @Override // unnamed.MenuPresenter
    public final boolean collapseItemActionView(MenuModeState menuModeState) {
        return false;
    }

    public final boolean isOverflowMenuShowing() {
        ActionPopupHelper actionPopupHelper = this.overflowPopupHelper;
        return actionPopupHelper != null && actionPopupHelper.isShowing();
    }

    /**
     * Stores the menu and its popup context, then derives maxActionItems and availableWidth from
     * the display.
     */
    @Override // unnamed.MenuPresenter
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        int i;
        this.popupContext = context;
        LayoutInflater.from(context);
        this.menu = menuBuilder;
        Resources resources = context.getResources();
        if (!this.reserveOverflowInit) {
            this.reserveOverflow = true;
        }
        this.halfScreenWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        Configuration configuration = context.getResources().getConfiguration();
        int i2 = configuration.screenWidthDp;
        int i3 = configuration.screenHeightDp;
        // Item limit from the configuration in dp: 5 when the smallest width or the width is over
        // 600, 4 when the width is at least 500, 3 from 360 up to 499, and 2 below 360; a 411dp
        // phone in portrait gets 3.
        if (configuration.smallestScreenWidthDp > 600 || i2 > 600 || ((i2 > 960 && i3 > 720) || (i2 > 720 && i3 > 960))) {
            i = 5;
        } else if (i2 >= 500 || ((i2 > 640 && i3 > 480) || (i2 > 480 && i3 > 640))) {
            i = 4;
        } else {
            i = 3;
            if (i2 < 360) {
                i = 2;
            }
        }
        this.maxActionItems = i;
        int i4 = this.halfScreenWidth;
        // The overflow button is created and measured only once, and its measured width is taken
        // from the half-screen budget.
        if (this.reserveOverflow) {
            if (this.overflowButton == null) {
                this.overflowButton = new OverflowButton(this, this.context);
                if (this.hasPendingIcon) {
                    OverflowButton overflowButton = this.overflowButton;
                    overflowButton.setImageDrawable(this.pendingOverflowIcon);
                    this.pendingOverflowIcon = null;
                    this.hasPendingIcon = false;
                }
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                this.overflowButton.measure(makeMeasureSpec, makeMeasureSpec);
            }
            i4 -= this.overflowButton.getMeasuredWidth();
        } else {
            this.overflowButton = null;
        }
        this.availableWidth = i4;
        float f = resources.getDisplayMetrics().density;
    }

    @Override // unnamed.MenuPresenter
    public final void setCallback(MenuPresenterCallback2 menuPresenterCallback2) {
        throw null;
    }

    /**
     * Opens the overflow popup later rather than at once: it builds a helper anchored on the
     * overflow button and posts it to the menu view. This happens only when overflow is reserved,
     * no popup is showing or pending, and the menu has visible items.
     */
    public final boolean showOverflowMenu() {
        if (this.reserveOverflow && !isOverflowMenuShowing() && this.menu != null && this.menuView != null && this.openMenuRunnable == null) {
            MenuBuilder menuBuilder = this.menu;
            menuBuilder.ensureItemsValid();
            if (!menuBuilder.visibleItems.isEmpty()) {
                ActionPopupHelper actionPopupHelper = new ActionPopupHelper(this, this.popupContext, this.menu,
                        this.overflowButton);
                OpenOverflowRunnable openOverflowRunnable = new OpenOverflowRunnable(1, this, actionPopupHelper,
                        false);
                this.openMenuRunnable = openOverflowRunnable;
                ((View) this.menuView).post(openOverflowRunnable);
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the menu view's children. Each visible item with extraFlags bit 32 gets a child
     * view, in order, and children are reused where possible. All other children except the
     * overflow button are removed. The overflow button is then attached or detached depending on
     * whether any visible item needs it.
     */
    @Override // unnamed.MenuPresenter
    public final void updateMenuView() {
        int i;
        ArrayList visibleItems;
        boolean z;
        View itemView;
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        if (viewGroup != null) {
            MenuBuilder menuBuilder = this.menu;
            if (menuBuilder != null) {
                menuBuilder.ensureItemsValid();
                ArrayList visibleItems3 = menuBuilder.getVisibleItems();
                int size = visibleItems3.size();
                i = 0;
                for (int i2 = 0; i2 < size; i2++) {
                    MenuModeState menuModeState = (MenuModeState) visibleItems3.get(i2);
                    if ((menuModeState.extraFlags & 32) == 32) {
                        View childAt = viewGroup.getChildAt(i);
                        MenuModeState itemData = childAt instanceof MenuItemView ?
                                ((MenuItemView) childAt).getItemData() : null;
                        itemView = getItemView(menuModeState, childAt, viewGroup);
                        // When a reused child now shows a different item, its pressed state and
                        // drawable animations are reset so it does not keep the old item's state.
                        if (menuModeState != itemData) {
                            itemView.setPressed(false);
                            itemView.jumpDrawablesToCurrentState();
                        }
                        // A new or moved view is detached from any old parent first, since addView
                        // throws for a view that already has a parent.
                        if (itemView != childAt) {
                            ViewGroup viewGroup2 = (ViewGroup) itemView.getParent();
                            if (viewGroup2 != null) {
                                viewGroup2.removeView(itemView);
                            }
                            ((ViewGroup) this.menuView).addView(itemView, i);
                        }
                        i++;
                    }
                }
            } else {
                i = 0;
            }
            // Removes the children left over after the last item view, keeping only the overflow
            // button.
            while (i < viewGroup.getChildCount()) {
                if (viewGroup.getChildAt(i) == this.overflowButton) {
                    i++;
                } else {
                    viewGroup.removeViewAt(i);
                }
            }
        }
        ((View) this.menuView).requestLayout();
        MenuBuilder menuBuilder2 = this.menu;
        if (menuBuilder2 != null) {
            menuBuilder2.ensureItemsValid();
            ArrayList arrayList = menuBuilder2.actionItems;
            int size2 = arrayList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                SubMenuRef subMenuRef = ((MenuModeState) arrayList.get(i3)).subMenuRef;
            }
        }
        MenuBuilder menuBuilder3 = this.menu;
        if (menuBuilder3 != null) {
            menuBuilder3.ensureItemsValid();
            visibleItems = menuBuilder3.visibleItems;
        } else {
            visibleItems = null;
        }
        // The button shows when overflow is reserved and there is more than one visible item, or
        // exactly one that is not hidden.
        if (this.reserveOverflow && visibleItems != null) {
            int size3 = visibleItems.size();
            if (size3 == 1) {
                z = !((MenuModeState) visibleItems.get(0)).hidden;
            } else {
                z = size3 > 0;
            }
        } else {
            z = false;
        }
        if (z) {
            if (this.overflowButton == null) {
                this.overflowButton = new OverflowButton(this, this.context);
            }
            ViewGroup viewGroup3 = (ViewGroup) this.overflowButton.getParent();
            if (viewGroup3 != this.menuView) {
                if (viewGroup3 != null) {
                    viewGroup3.removeView(this.overflowButton);
                }
                ActionMenuView actionMenuView = (ActionMenuView) this.menuView;
                OverflowButton overflowButton = this.overflowButton;
                actionMenuView.getClass();
                // The params are marked isOverflowButton so the ActionMenuView can tell the button
                // apart from item views.
                ActionMenuLayoutParams i4 = ActionMenuView.i();
                i4.isOverflowButton = true;
                actionMenuView.addView(overflowButton, i4);
            }
        } else {
            OverflowButton overflowButton2 = this.overflowButton;
            if (overflowButton2 != null) {
                ViewParent parent = overflowButton2.getParent();
                MenuCallback menuCallback = this.menuView;
                if (parent == menuCallback) {
                    ((ViewGroup) menuCallback).removeView(this.overflowButton);
                }
            }
        }
        ((ActionMenuView) this.menuView).setOverflowReserved(this.reserveOverflow);
    }
}
