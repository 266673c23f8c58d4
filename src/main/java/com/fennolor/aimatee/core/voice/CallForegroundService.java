/*
 * Runs a started, unbound service that keeps an ongoing call in the foreground behind an ongoing
 * notification. Companion.start launches it and Companion.stop ends it. onCreate and every
 * onStartCommand call enterForeground, which creates the notification channel if it is absent,
 * builds the notification through buildNotification and promotes the service. If promotion throws,
 * the error is logged and the service stops itself. Removing the app's task also stops it.
 */
package com.fennolor.aimatee.core.voice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fennolor.aimatee.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.core.content.ContextCompat;

import timber.log.Timber;

public final class CallForegroundService extends Service {
    public static final Companion Companion = new Companion();

    /**
     * Tapping the notification opens the app's launch activity. The channel id here must match the
     * one enterForeground creates.
     */
    public final Notification buildNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "aimatee_call_ongoing")
                .setSmallIcon(R.drawable.ic_stat_aimatee)
                .setColor(getColor(R.color.notification_accent))
                .setContentTitle(getString(R.string.call_ongoing_title))
                .setContentText(getString(R.string.call_ongoing_text))
                .setCategory("call")
                .setPriority(-1)
                .setOngoing(true);
        PendingIntent pendingIntent = null;
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // When the package has no launch intent, the content intent stays null and tapping the
        // notification does nothing.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(805306368);
            pendingIntent = PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592);
        }
        notificationBuilder.setContentIntent(pendingIntent);
        Notification build = notificationBuilder.build();
        build.getClass();
        return build;
    }

    public final void enterForeground() {
        try {
            int i;
            Companion.getClass();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
            // The channel is created only when it is missing, so later calls keep its existing
            // settings. A null manager skips creation but still goes on to startForeground.
            if (notificationManager != null && notificationManager.getNotificationChannel("aimatee_call_ongoing") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("aimatee_call_ongoing", getString(R.string.call_ongoing_channel), 2);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification buildNotification = buildNotification();
            int i2 = Build.VERSION.SDK_INT;
            // A foreground-service type is passed only from API 30 on; older versions get 0.
            if (i2 >= 30) {
                i = 128;
            } else {
                i = 0;
            }
            // ServiceCompat picks the API 34, API 29 or plain startForeground call for the device.
            ServiceCompat.startForeground(this, 51729, buildNotification, i);
        } catch (Exception exception) {
            Timber.e(exception, "CallForegroundService could not enter the foreground");
            stopSelf();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        enterForeground();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command re-enters the foreground with the same notification id, so repeated
        // starts update one notification. The returned value tells the system how to treat the
        // service after it is killed.
        enterForeground();
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }

    public static final class Companion {
        /** Keeps a live call running in the foreground with its ongoing notification. */
        public static void start(Context context) {
            ContextCompat.startForegroundService(context, new Intent(context, CallForegroundService.class));
        }

        /** The call ended: the service and its notification go. */
        public static void stop(Context context) {
            context.stopService(new Intent(context, CallForegroundService.class));
        }
    }
}
