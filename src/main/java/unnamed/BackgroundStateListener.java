/*
 * Fans a background-state change out to every registered AppInstance whose
 * automaticResourceManagement flag is set. The whole pass runs under AppInstance.LOCK and walks a
 * copy of the registry's values. For each listener of such an app, it runs the BackgroundTask held
 * by the listener's own owning app, and it does so only when the flag passed in is false.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundStateObserver {
    /**
     * A process-wide reference holder that this class never reads.
     */
    public static final AtomicReference instanceRef = new AtomicReference<>();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (AppInstance.LOCK) {
            // The loop iterates an ArrayList copy of INSTANCES.values() rather than the live view.
            for (AppInstance app : new ArrayList<>(AppInstance.INSTANCES.values())) {
                if (app.automaticResourceManagement.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    // The cast means backgroundListeners must hold a CopyOnWriteArrayList, so this
                    // loop walks a snapshot of the listeners.
                    for (BackgroundListener listener : (CopyOnWriteArrayList<BackgroundListener>) app.backgroundListeners) {
                        // The task comes from the listener's own app, which need not be the app
                        // the outer loop is on.
                        AppInstance owner = listener.app;
                        if (!z) {
                            ((BackgroundTask) owner.backgroundTask.get()).execute();
                        }
                    }
                }
            }
        }
    }
}
