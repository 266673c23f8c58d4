/*
 * Broadcast receiver that, on any intent, releases every ConnectionRegistry in INSTANCES under the
 * shared lock, then unregisters itself from the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference pendingReceiver = new AtomicReference<>();
    public final Context context;

    public ShutdownReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (ConnectionRegistry.LOCK) {
            for (ConnectionRegistry registry : (Iterable<ConnectionRegistry>) ConnectionRegistry.INSTANCES.values()) {
                registry.release();
            }
        }
        // Because it unregisters through the stored context, later broadcasts reach it only if it
        // is registered again.
        this.context.unregisterReceiver(this);
    }
}
