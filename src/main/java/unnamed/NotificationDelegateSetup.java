package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

/**
 * Task to set up notification delegation to Google Play Services.
 */

public final class NotificationDelegateSetup implements Runnable {

    public final Context context;

    public final boolean enabled;

    public final TaskSource task;

    public NotificationDelegateSetup(Context context, boolean enabled, TaskSource task) {
        this.context = context;
        this.enabled = enabled;
        this.task = task;
    }

    @Override
    public final void run() {
        Context context = this.context;

        TaskSource completionSource = this.task;

        try {
            int callingUid = Binder.getCallingUid();
            int applicationInfoUid = context.getApplicationInfo().uid;

            // Only proceed when the caller runs under this app's own uid.
            boolean valid = callingUid == applicationInfoUid;

            // A failed check logs and returns, but finally still completes the task, so waiters
            // still get a result.
            if (!valid) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                return;
            }

            // Remember that the proxy notification setup has run.
            SharedPreferences prefs = Storage.getPreferences(context);
            SharedPreferences.Editor prefEdit = prefs.edit();
            prefEdit.putBoolean("proxy_notification_initialized", true);
            // apply writes asynchronously; the flag is recorded before the delegate is changed.
            prefEdit.apply();

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                NotificationHelper.enableDelegate(notificationManager);
            } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                NotificationHelper.disableDelegate(notificationManager);
            }
        } finally {
            // Always complete the task, whether or not setup succeeded.
            completionSource.trySetResult(null);
        }
    }
}
