/*
 * Passes root view change notices, a view plus a boolean, to one of two handlers chosen by kind.
 * Kind 0 forwards them to a callback. Every other kind adds or removes a touch interceptor on the
 * view's window.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RootViewListener {
    public final int kind;
    public final RootViewChangeHandler target;

    public RootViewListener(RootViewChangeHandler target, int i) {
        this.kind = i;
        this.target = target;
    }

    public final void onRootViewChanged(View view, boolean z) {
        int i = this.kind;
        RootViewChangeHandler handler = this.target;
        switch (i) {
            case 0:
                RootViewCallback rootViewCallback = (RootViewCallback) handler;
                // A null view throws NullPointerException here, outside any try.
                view.getClass();
                rootViewCallback.onChanged(view, z);
                return;
            default:
                TouchActivityHost touchActivityHost = (TouchActivityHost) handler;
                TouchEventInterceptor interceptor = (TouchEventInterceptor) touchActivityHost.touchListener;
                // This null check also sits before the try, so a null view is thrown rather than
                // logged.
                view.getClass();
                try {
                    Window findWindow = ViewWindowFinder.findWindow(view);
                    // A view with no window is ignored for both true and false.
                    if (findWindow != null) {
                        if (z) {
                            KSerializerElement kSerializerElement = WindowCallbackWrapper2.callbacks;
                            // Adding only when absent keeps the interceptor in the window's list
                            // at most once, even if true arrives twice.
                            if (!((CopyOnWriteArrayList) DispatcherProvider.getWindowHolder(findWindow).listeners).contains(interceptor)) {
                                ((CopyOnWriteArrayList) DispatcherProvider.getWindowHolder(findWindow).listeners).add(interceptor);
                            }
                        } else {
                            KSerializerElement kSerializerElement = WindowCallbackWrapper2.callbacks;
                            ((CopyOnWriteArrayList) DispatcherProvider.getWindowHolder(findWindow).listeners).remove(interceptor);
                        }
                    }
                } catch (Throwable th) {
                    // Any failure while finding the window or editing its listeners is logged
                    // through the integration's logger and not rethrown.
                    HashUtils2.log("PostHogTouchActivityIntegration root view changed failed: ", th, '.', touchActivityHost.integration.logger);
                }
                return;
        }
    }
}
