package unnamed

import android.content.Context

/**
 * The app's analytics: the opt-in store and the PostHog session. The SDK is set up at start only
 * when consent was given before.
 */
class Analytics(context: Context) :
    EventBus(ConsentStore(context.getSharedPreferences("aimatee_analytics", Context.MODE_PRIVATE))) {
    @JvmField
    val consentStore = consent

    @JvmField
    val session = AnalyticsSession(context)

    init {
        if (consent.isGranted()) session.activate()
    }
}
