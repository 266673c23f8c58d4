/*
 * Handles Firebase Cloud Messaging callbacks: incoming data messages are dispatched on their
 * "kind" value to one of three notification builders, and token rotations are uploaded in the
 * background. Each branch checks its required keys and returns silently when one is missing, sets
 * up notification channels, builds a tap intent into MainActivity, and posts through
 * NotificationManagerCompat only when the user has notifications enabled. The practice branch
 * first hands a signal to the shared PracticeReadyBus, and the chat branch keeps a running unread
 * count in shared preferences that also drives the launcher badge. Koin dependencies are resolved
 * lazily, and coroutine work runs on a supervisor scope backed by the IO dispatcher.
 */
package com.fennolor.aimatee.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import com.fennolor.aimatee.MainActivity;
import com.fennolor.aimatee.R;
import com.fennolor.aimatee.core.navigation.PracticeReadyBus;
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.java.KoinJavaComponent;
import timber.log.Timber;
import unnamed.BadgeUpdater;
import unnamed.FcmTokenRotationUploader;
import unnamed.NotificationChannelSetup;
import unnamed.NotificationDefaults;

/**
 * Receives FCM messages.
 */
public final class AimateePushService extends FirebaseMessagingService {
   /**
    * Supervisor scope on the IO dispatcher used for token uploads; because the job is a
    * supervisor, one failed upload does not cancel the scope for later launches.
    */
   public final CoroutineScope scope;
   /**
    * Resolved from Koin on the first getValue, not at construction; synchronized mode makes
    * concurrent first calls share a single lookup.
    */
   public final Lazy<RegisterPushTokenUseCase> lazyService$delegate;
   /**
    * Read only by the practice_ready branch, which needs the signalReady result before deciding
    * whether to notify.
    */
   public final Lazy<PracticeReadyBus> practiceReadyBus$delegate;

   public AimateePushService() {
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
      this.lazyService$delegate = LazyKt.lazy(mode, () -> KoinJavaComponent.get(RegisterPushTokenUseCase.class, null, null));
      this.practiceReadyBus$delegate = LazyKt.lazy(mode, () -> KoinJavaComponent.get(PracticeReadyBus.class, null, null));
   }

   /**
    * Hands out the lazy holder itself, so the caller decides when the Koin lookup actually
    * happens.
    */
   public final Lazy<RegisterPushTokenUseCase> getLazyService() {
      return this.lazyService$delegate;
   }

   /**
    * Returns after handling a recognised kind; a missing kind is dropped with no log, and an
    * unrecognised kind reaches the warning at the end.
    */
   @Override
   public final void onMessageReceived(RemoteMessage remoteMessage) {
      // The data map holds the message's String values, without the transport-level keys.
      Map<String, String> data = remoteMessage.getData();
      String kind = (String) data.get("kind");
      if (kind == null) {
         return;
      }
      // Switches on the string's hash, so each case re-checks with equals; a different string
      // sharing the same hash breaks out to the unknown-kind warning.
      switch (kind.hashCode()) {
         case -1158240865: {
            if (!kind.equals("practice_ready")) {
               break;
            }
            // deck_date is required because it feeds the bus signal, the notification tag and the
            // tap extras.
            String deckDate = (String) data.get("deck_date");
            if (deckDate == null) {
               return;
            }
            String cardCountText = (String) data.get("card_count");
            Integer parsedCount;
            int cardCount;
            // A missing or non-numeric card_count becomes 0: "12" gives 12, but "twelve" or an
            // absent key gives 0, which later selects the generic body text.
            if (cardCountText != null && (parsedCount = StringsKt.toIntOrNull(cardCountText)) != null) {
               cardCount = parsedCount;
            } else {
               cardCount = 0;
            }
            // The bus is signalled before the foreground check, so in-app listeners get the signal
            // even when no notification is shown; a false result from signalReady ends handling
            // here with nothing posted.
            if (!((PracticeReadyBus) this.practiceReadyBus$delegate.getValue())
                  .signalReady(new PracticeReadyBus.Signal(deckDate, cardCount))) {
               return;
            }
            // Skip the notification while the app is in the foreground.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
               return;
            }
            // Channel setup runs on each message before the builder refers to the "practice_ready"
            // channel id; the other two branches do the same.
            NotificationChannelSetup.createChannels(this.getApplicationContext());
            Context context = this.getApplicationContext();
            // Tag and request code both derive from the deck date, so a later message for the same
            // date replaces its notification and pending intent while different dates coexist.
            String tag = "practice_ready:".concat(deckDate);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(872415232);
            // These extras tell MainActivity which push was tapped and carry the deck date and
            // card count; trial reminders set no action and no extras.
            intent.putExtra("aimatee.push.kind", "practice_ready");
            intent.putExtra("aimatee.push.practice.deck_date", deckDate);
            intent.putExtra("aimatee.push.practice.card_count", cardCount);
            // The date-based request code keeps one pending intent per date, since pending intents
            // that differ only in their extras count as the same one.
            PendingIntent contentIntent = PendingIntent.getActivity(context, tag.hashCode(), intent, 67108864 | 134217728);
            String body;
            // With 3 cards the plural resource gets 3 as both quantity and format argument; 0
            // takes the generic string instead, so the plural is never asked for zero.
            if (cardCount > 0) {
               body = context.getResources()
                     .getQuantityString(R.plurals.notif_practice_ready_body, cardCount, Integer.valueOf(cardCount));
            } else {
               body = context.getString(R.string.notif_practice_ready_body_generic);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "practice_ready");
            NotificationDefaults.apply(builder, context);
            builder.setContentTitle(context.getString(R.string.notif_practice_ready_title));
            builder.setContentText(body);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(body);
            builder.setStyle(style);
            builder.setAutoCancel(true);
            builder.setPriority(0);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            // The notification is built regardless, but posting is skipped when the user has
            // disabled notifications for the app.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
               int notificationId = tag.hashCode();
               try {
                  NotificationManagerCompat.from(context).notify(tag, notificationId, notification);
               } catch (SecurityException e) {
                  // From API 33 a missing notification permission can raise this, so it is logged
                  // as an error; on older releases it is unexpected and only warned about.
                  if (Build.VERSION.SDK_INT >= 33) {
                     Timber.e(e, "POST_NOTIFICATIONS denied — skipping practice_ready notification");
                  } else {
                     Timber.w(e, "Unexpected SecurityException posting notification");
                  }
               }
            }
            return;
         }
         case 383023995: {
            if (!kind.equals("trial_reminder")) {
               break;
            }
            String daysLeftText = (String) data.get("days_left");
            // A missing or non-numeric days_left drops the message without any notification or
            // log.
            if (daysLeftText != null) {
               Integer parsedDays = StringsKt.toIntOrNull(daysLeftText);
               if (parsedDays != null) {
                  int daysLeft = parsedDays;
                  // Skip the notification while the app is in the foreground.
                  if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                     return;
                  }
                  NotificationChannelSetup.createChannels(this.getApplicationContext());
                  Context context = this.getApplicationContext();
                  Intent intent = new Intent(context, MainActivity.class);
                  intent.setFlags(872415232);
                  // The fixed request code, together with the fixed tag and id used when posting,
                  // makes each new trial reminder replace the previous one instead of stacking.
                  PendingIntent contentIntent = PendingIntent.getActivity(context, 383023995, intent, 67108864 | 134217728);
                  // Clamps to at least 1, so "0" or "-2" both format as one day left.
                  if (daysLeft < 1) {
                     daysLeft = 1;
                  }
                  String body = context.getResources()
                        .getQuantityString(R.plurals.notif_trial_reminder_body, daysLeft, Integer.valueOf(daysLeft));
                  NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "account");
                  NotificationDefaults.apply(builder, context);
                  builder.setContentTitle(context.getString(R.string.notif_trial_reminder_title));
                  builder.setContentText(body);
                  NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                  style.bigText(body);
                  builder.setStyle(style);
                  builder.setAutoCancel(true);
                  builder.setPriority(0);
                  builder.setContentIntent(contentIntent);
                  Notification notification = builder.build();
                  NotificationManagerCompat poster = NotificationManagerCompat.from(context);
                  if (!poster.areNotificationsEnabled()) {
                     return;
                  }
                  try {
                     poster.notify("trial_reminder", 383023995, notification);
                  } catch (SecurityException e) {
                     if (Build.VERSION.SDK_INT >= 33) {
                        Timber.e(e, "POST_NOTIFICATIONS denied — skipping trial reminder");
                     } else {
                        Timber.w(e, "Unexpected SecurityException posting trial reminder");
                     }
                  }
                  return;
               }
            }
            return;
         }
         case 515248164: {
            if (!kind.equals("proactive_chat")) {
               break;
            }
            // thread_id, agent_id and message_id are required; display name, persona and preview
            // fall back to empty strings.
            String threadId = (String) data.get("thread_id");
            if (threadId == null) {
               return;
            }
            String agentId = (String) data.get("agent_id");
            if (agentId == null) {
               return;
            }
            String agentName = (String) data.get("agent_display_name");
            String preview = "";
            if (agentName == null) {
               agentName = "";
            }
            String agentPersona = (String) data.get("agent_persona");
            if (agentPersona == null) {
               agentPersona = "";
            }
            String messageId = (String) data.get("message_id");
            if (messageId == null) {
               return;
            }
            String previewText = (String) data.get("preview");
            if (previewText != null) {
               preview = previewText;
            }
            String unreadTotalText = (String) data.get("unread_total");
            Integer unreadTotal;
            if (unreadTotalText != null) {
               unreadTotal = StringsKt.toIntOrNull(unreadTotalText);
            } else {
               unreadTotal = null;
            }
            // Unlike the other two branches there is no foreground check, so chat messages are
            // posted even while the app is visible.
            NotificationChannelSetup.createChannels(this.getApplicationContext());
            Context context = this.getApplicationContext();
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(872415232);
            intent.putExtra("aimatee.push.kind", "proactive_chat");
            intent.putExtra("aimatee.push.thread_id", threadId);
            intent.putExtra("aimatee.push.agent_id", agentId);
            intent.putExtra("aimatee.push.agent_name", agentName);
            intent.putExtra("aimatee.push.agent_persona", agentPersona);
            intent.putExtra("aimatee.push.message_id", messageId);
            // The request code mixes the thread and message ids, so each message keeps its own tap
            // intent with its own extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context,
                  threadId.concat(messageId).hashCode(), intent, 67108864 | 134217728);
            // Delete intent: setPackage limits delivery to this app, and the message_id extra is
            // what NotificationDismissReceiver reads and reports.
            Intent dismissBroadcast = new Intent("com.fennolor.aimatee.push.NOTIFICATION_DISMISSED");
            dismissBroadcast.setPackage(context.getPackageName());
            dismissBroadcast.putExtra("aimatee.push.dismiss.message_id", messageId);
            // Appending "dismiss" keeps this request code distinct from the content intent's.
            PendingIntent dismissIntent = PendingIntent.getBroadcast(context,
                  (threadId + messageId + "dismiss").hashCode(), dismissBroadcast, 67108864 | 134217728);
            // Use the server's unread total when given, otherwise increment the stored count.
            int unreadCount;
            // With unread_total "5" the stored count becomes 5 and with "-2" it becomes 0; when
            // absent or non-numeric, a stored 3 becomes 4. The value is written back either way,
            // so the next increment starts from it.
            if (unreadTotal != null) {
               unreadCount = unreadTotal;
               if (unreadCount < 0) {
                  unreadCount = 0;
               }
               context.getSharedPreferences("aimatee_badge", 0).edit()
                     .putInt("unread_count", unreadCount).apply();
            } else {
               unreadCount = context.getSharedPreferences("aimatee_badge", 0).getInt("unread_count", 0) + 1;
               context.getSharedPreferences("aimatee_badge", 0).edit()
                     .putInt("unread_count", unreadCount).apply();
            }
            // An empty or missing display name falls back to the app name as the title.
            String title = agentName.length() == 0 ? "Aimatee" : agentName;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "proactive_chat");
            NotificationDefaults.apply(builder, context);
            builder.setContentTitle(title);
            builder.setContentText(preview);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(preview);
            builder.setStyle(style);
            builder.setAutoCancel(true);
            // The unread count is also shown as the notification's number; priority 1 ranks chat
            // above the other kinds, which use 0.
            builder.setNumber(unreadCount);
            builder.setPriority(1);
            builder.setContentIntent(contentIntent);
            builder.setDeleteIntent(dismissIntent);
            Notification notification = builder.build();
            // Any Throwable from the badge update is caught and logged, so a launcher without
            // badge support still gets the notification posted.
            Throwable badgeError = null;
            try {
               // A count of 0, for example from unread_total "0", clears the badge instead of
               // setting it.
               if (unreadCount <= 0) {
                  BadgeUpdater.clearBadge(context);
               } else {
                  BadgeUpdater.setBadgeCount(notification, unreadCount);
               }
            } catch (Throwable t) {
               badgeError = t;
            }
            if (badgeError != null) {
               Timber.e(badgeError, "Launcher badge update failed (unsupported launcher?)");
            }
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
               // Tag and id come from message_id, so a repeated message_id replaces its
               // notification while different messages stack.
               int notificationId = messageId.hashCode();
               try {
                  NotificationManagerCompat.from(context).notify(messageId, notificationId, notification);
               } catch (SecurityException e) {
                  if (Build.VERSION.SDK_INT >= 33) {
                     Timber.e(e, "POST_NOTIFICATIONS denied — skipping proactive notification");
                  } else {
                     Timber.w(e, "Unexpected SecurityException posting notification");
                  }
               }
            }
            return;
         }
         default:
            break;
      }
      // Reached by an unrecognised kind, or by a hash match whose string differs.
      Timber.w("Unknown FCM kind=%s ignored", kind);
   }

   /**
    * The upload runs on the IO scope, and this method returns without waiting for it to finish.
    */
   @Override
   public final void onNewToken(String token) {
      Timber.i("FCM token rotated; uploading");
      FcmTokenRotationUploader uploader = new FcmTokenRotationUploader(this, token);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, uploader);
   }
}
