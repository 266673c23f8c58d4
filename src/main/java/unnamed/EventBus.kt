package unnamed

import com.posthog.PostHog

/** Sends the app's analytics events to PostHog, only while [consent] is granted. */
open class EventBus(@JvmField val consent: ConsentStore) : AuthSession {
    fun track(event: AnalyticsEvent) {
        if (!consent.isGranted()) return
        @Suppress("UNCHECKED_CAST")
        PostHog.capture(event.name, properties = event.properties.filterValues { it != null } as Map<String, Any>)
    }
}
