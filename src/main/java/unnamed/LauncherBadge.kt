package unnamed

import android.app.NotificationManager
import android.content.Context

/**
 * The launcher badge follows the stored unread count (prefs `aimatee_badge`/`unread_count`).
 * Launchers draw the badge from the app's active notifications and their number, so a count of
 * zero takes the proactive-chat notifications down.
 */
object LauncherBadge {
    @JvmStatic
    fun update(context: Context) {
        val count = context.getSharedPreferences("aimatee_badge", 0).getInt("unread_count", 0)
        if (count > 0) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        for (notification in manager.activeNotifications) {
            if (notification.notification.channelId == "proactive_chat") {
                manager.cancel(notification.tag, notification.id)
            }
        }
    }
}
