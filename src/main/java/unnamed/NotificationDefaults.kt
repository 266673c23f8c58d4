package unnamed

import android.content.Context
import androidx.core.app.NotificationCompat
import com.fennolor.aimatee.R

/** What every push notification shares: the app's status-bar icon. */
object NotificationDefaults {
    @JvmStatic
    fun apply(builder: NotificationCompat.Builder, context: Context) {
        builder.setSmallIcon(R.drawable.ic_stat_aimatee)
    }
}
