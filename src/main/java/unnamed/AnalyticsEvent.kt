package unnamed

/** An analytics event: its PostHog event name and properties. */
abstract class AnalyticsEvent(@JvmField val name: String, @JvmField val properties: Map<String, Any?>)
