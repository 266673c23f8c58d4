package unnamed

import java.time.DayOfWeek

/** One day's window, in minutes after midnight, during which notifications may arrive. */
data class ActiveHoursWindow(
    @JvmField val startMinute: Int,
    @JvmField val endMinute: Int,
)

/** Which notifications the user wants, and when. */
data class NotificationPrefs(
    @JvmField val dailyCheckIn: Boolean = false,
    @JvmField val proactiveChat: Boolean = true,
    @JvmField val comprehensionCoaching: Boolean = true,
    @JvmField val surpriseMeetings: Boolean = false,
    @JvmField val channelMentions: Boolean = false,
    @JvmField val storyline: Boolean = false,
    @JvmField val weeklyReport: Boolean = false,
    @JvmField val activeHours: Map<DayOfWeek, ActiveHoursWindow> = emptyMap(),
) {
    /** The daily check-in under the name the settings screen's master switch reads it. */
    val dailySnapshotEnabled: Boolean get() = dailyCheckIn

    companion object {
        /** The server's defaults for a user who never changed anything. */
        @JvmField
        val DEFAULT = NotificationPrefs()
    }
}
