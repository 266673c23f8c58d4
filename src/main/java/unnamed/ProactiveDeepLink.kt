package unnamed

/**
 * A tap on a proactive-chat notification: the DM thread it belongs to, the agent who wrote and the
 * message. MainActivity sends it to [ThemeSettings]; the navigation opens the thread.
 */
data class ProactiveDeepLink(
    val kind: String,
    val threadId: String,
    val agentId: String,
    val agentName: String,
    val agentPersona: String,
    val messageId: String,
)
