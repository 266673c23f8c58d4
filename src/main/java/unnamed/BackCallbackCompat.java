/*
 * Static helpers over the platform back-dispatch API: find a view's OnBackInvokedDispatcher, wrap
 * a Runnable as a callback, and add or remove that callback. Register and unregister take plain
 * Objects and cast them, so the wrong type fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {

    public static OnBackInvokedDispatcher findDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable callback) {
        // A null Runnable fails here with NullPointerException, not later when a back event
        // arrives.
        Objects.requireNonNull(callback);
        return new ku(3, callback);
    }

    /**
     * The callback goes in at PRIORITY_OVERLAY, and unregisterCallback must get this same callback
     * object to remove it.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                (OnBackInvokedCallback) callback);
    }
}
