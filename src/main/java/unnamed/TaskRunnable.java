/*
 * A Runnable that serves one of two jobs, chosen by kind in the constructor. Kind 0 closes an open
 * nested popup menu and may pass a menu state on to a menu object. Kind 1 starts an insets
 * animation on a view, then starts its ValueAnimator. The four Object slots are cast back to their
 * types in run, so each slot's meaning depends on which constructor set it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * In this form, the holder goes in fourth, not first; run casts the slots in that same layout.
     */
    public TaskRunnable(TypedHolder typedHolder, PopupEntry popupEntry, MenuModeState menuModeState, o63 menu) {
        this.kind = 0;
        this.fourth = typedHolder;
        this.first = popupEntry;
        this.second = menuModeState;
        this.third = menu;
    }

    /**
     * Slots one to four hold the view, controller, bounds and animator, in that order.
     */
    public TaskRunnable(View view, AnimationControllerCompat animationControllerCompat, AnimationBounds animationBounds, ValueAnimator valueAnimator) {
        this.kind = 1;
        this.first = view;
        this.second = animationControllerCompat;
        this.third = animationBounds;
        this.fourth = valueAnimator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The holder's payload must be a CascadingPopup, or the cast fails.
                CascadingPopup popup = (CascadingPopup) ((TypedHolder) this.fourth).payload;
                MenuModeState menuModeState = (MenuModeState) this.second;
                PopupEntry popupEntry = (PopupEntry) this.first;
                // Close the open nested menu without dismissing the whole cascade
                if (popupEntry != null) {
                    // closingNested is true only while close(false) runs, and it stays true if
                    // close throws.
                    popup.closingNested = true;
                    popupEntry.menu.close(false);
                    popup.closingNested = false;
                }
                // The state is handed to the menu's q call, with null and 4, only when it is both
                // enabled and has a submenu.
                if (menuModeState.isEnabled() && menuModeState.hasSubMenu()) {
                    ((o63) this.third).q(menuModeState, null, 4);
                    break;
                }
                break;
            default:
                // Any kind other than 0 takes this path. The start dispatch runs before the
                // animator starts.
                InsetsAnimationDispatcher.dispatchStart((View) this.first, (AnimationControllerCompat) this.second, (AnimationBounds) this.third);
                ((ValueAnimator) this.fourth).start();
                break;
        }
    }
}
