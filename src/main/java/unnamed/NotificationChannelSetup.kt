/*
 * Registers three notification channels with the system in a single call. On Android versions
 * below 8.0 it returns at once.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** The channels the push notifications post on; creating an existing channel changes nothing. */
object NotificationChannelSetup {
    @JvmStatic
    fun createChannels(context: Context) {
        // NotificationChannel only exists from API 26 on, so earlier devices skip this.
        if (Build.VERSION.SDK_INT < 26) return
        // If there is no NotificationManager, setup is skipped silently.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannels(
            listOf(
                NotificationChannel("practice_ready", "Practice", NotificationManager.IMPORTANCE_DEFAULT),
                NotificationChannel("account", "Account", NotificationManager.IMPORTANCE_DEFAULT),
                NotificationChannel("proactive_chat", "Messages", NotificationManager.IMPORTANCE_HIGH),
            ),
        )
    }
}
