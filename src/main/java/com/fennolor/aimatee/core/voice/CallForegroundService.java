package com.fennolor.aimatee.core.voice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fennolor.aimatee.R;

import unnamed.CallForegroundServiceCompanion;
import unnamed.ForegroundCompat;
import unnamed.Log3;
import unnamed.NotificationBuilder;

public final class CallForegroundService extends Service {
    public static final CallForegroundServiceCompanion Companion = new CallForegroundServiceCompanion();

    /**
     * The channel id must match the one created in enterForeground, or the notification has no
     * channel.
     */
    public final Notification buildNotification() {
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "aimatee_call_ongoing");
        notificationBuilder.notification.icon = R.drawable.ic_stat_aimatee;
        notificationBuilder.color = getColor(R.color.notification_accent);
        notificationBuilder.contentTitle = NotificationBuilder.formatText(getString(R.string.call_ongoing_title));
        notificationBuilder.contentText = NotificationBuilder.formatText(getString(R.string.call_ongoing_text));
        notificationBuilder.category = "call";
        notificationBuilder.priority = -1;
        notificationBuilder.setFlag(2, true);
        notificationBuilder.ongoing = true;
        PendingIntent pendingIntent = null;
        // Without a launch intent, contentIntent stays null and tapping the notification does
        // nothing.
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(805306368);
            pendingIntent = PendingIntent.getActivity(this, 0, launchIntentForPackage, 201326592);
        }
        notificationBuilder.contentIntent = pendingIntent;
        Notification build = notificationBuilder.build();
        build.getClass();
        return build;
    }

    /**
     * Any failure here is logged and stops the service, so it never keeps running outside the
     * foreground.
     */
    public final void enterForeground() {
        try {
            int i;
            Companion.getClass();
            NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
            // The channel is created only when missing, so repeated calls leave an existing
            // channel untouched.
            if (notificationManager != null && notificationManager.getNotificationChannel("aimatee_call_ongoing") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("aimatee_call_ongoing", getString(R.string.call_ongoing_channel), 2);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification buildNotification = buildNotification();
            int i2 = Build.VERSION.SDK_INT;
            // The service type is 128 from API 30 up and 0 on older releases.
            if (i2 >= 30) {
                i = 128;
            } else {
                i = 0;
            }
            if (i2 >= 34) {
                ForegroundCompat.startForeground34(this, buildNotification, i);
            } else if (i2 >= 29) {
                ForegroundCompat.startForeground29(this, buildNotification, i);
            } else {
                // Only this pre-29 path uses notification id 51729 directly.
                startForeground(51729, buildNotification);
            }
        } catch (Exception exception) {
            Log3.Logger2.l(exception, "CallForegroundService could not enter the foreground");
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
        // Foreground entry happens at creation and again on every start request.
        enterForeground();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        enterForeground();
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // The service ends when the app's task is removed.
        stopSelf();
    }
}
