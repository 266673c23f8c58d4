package unnamed

/** Onboarding finished: the crew was revealed after [durationMs] of generation. */
class CompletionEvent(durationMs: Long) :
    AnalyticsEvent("onboarding_completed", mapOf("duration_ms" to durationMs))

/** Sends [event] through the analytics session (an [EventBus]). */
fun AuthSession.emit(event: AnalyticsEvent) {
    (this as? EventBus)?.track(event)
}
