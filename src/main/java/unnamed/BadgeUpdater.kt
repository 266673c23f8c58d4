package unnamed

import android.app.Notification
import android.content.Context

/** The launcher badge of the push notifications. */
object BadgeUpdater {
    /** Launchers show a notification's number as the badge. */
    @JvmStatic
    fun setBadgeCount(notification: Notification, count: Int) {
        notification.number = count
    }

    /** With no unread messages the badge goes with the proactive-chat notifications. */
    @JvmStatic
    fun clearBadge(context: Context) {
        LauncherBadge.update(context)
    }
}
