/*
 * Shows and hides the on-screen keyboard for anchorView through its WindowInsetsController, and
 * uses the SharedBuffer behaviour when there is no view or no controller. Hiding registers a
 * short-lived ControllableInsetsListener around the request and may also ask InputMethodManager
 * directly. Showing asks the controller first and then always runs the superclass show.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends SharedBuffer {
    public View anchorView;

    @Override
    public final void hideSoftInput() {
        WindowInsetsController windowInsetsController2;
        View view = this.anchorView;
        // A null anchorView yields a null controller, which sends hiding down to the superclass at
        // the end.
        if (view != null) {
            windowInsetsController2 = view.getWindowInsetsController();
        } else {
            windowInsetsController2 = null;
        }
        if (windowInsetsController2 != null) {
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            ControllableInsetsListener controllableInsetsListener = new ControllableInsetsListener(atomicBoolean);
            windowInsetsController2.addOnControllableInsetsChangedListener(controllableInsetsListener);
            // The flag is read straight after the listener is added, so only a value set during
            // registration counts; while still false, the input method manager hides input for the
            // view's window token with flags 0.
            if (!atomicBoolean.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is detached before the insets hide request, so it never outlives this
            // call.
            windowInsetsController2.removeOnControllableInsetsChangedListener(controllableInsetsListener);
            windowInsetsController2.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when anchorView is null or has no insets controller.
        super.hideSoftInput();
    }

    @Override
    public final void showSoftInput() {
        View view = this.anchorView;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        } else {
            windowInsetsController = null;
        }
        // The controller request is made only when one exists, but the superclass show below runs
        // in every case.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showSoftInput();
    }

    public ImeVisibilityController(int i, Object obj) {
        super(i, obj);
    }
}
