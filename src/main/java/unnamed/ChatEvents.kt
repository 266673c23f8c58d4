package unnamed

/** Tracked as the meta chat's view model is cleared. */
object ConversationClosed : AnalyticsEvent("conversation_closed", emptyMap())

/** Tracked when the user asks the meta chat to retry. */
object RetryRequested : AnalyticsEvent("retry_requested", emptyMap())

/** The companion [MessageSentEvent] holds; it has no members of its own. */
class MessageSentEventCompanion

/** The companion [MemoryRevealShown] holds; it has no members of its own. */
class MemoryRevealCompanion
