package unnamed

import android.content.Context
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import timber.log.Timber

/**
 * The PostHog SDK's lifetime. The project key and host are settings (Java system properties
 * `aimatee.posthog.key` and `aimatee.posthog.host`); with no key the SDK is never set up and
 * analytics stays off.
 */
class AnalyticsSession(private val context: Context) {
    @JvmField
    @Volatile
    var active = false

    @Synchronized
    fun activate() {
        if (active) return
        val key = System.getProperty("aimatee.posthog.key")
        if (key.isNullOrBlank()) {
            Timber.i("PostHog key not set, analytics off")
            return
        }
        val host = System.getProperty("aimatee.posthog.host")
        val config = if (host.isNullOrBlank()) PostHogAndroidConfig(key) else PostHogAndroidConfig(key, host)
        PostHogAndroid.setup(context, config)
        active = true
    }
}
