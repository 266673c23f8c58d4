package unnamed

/** One conversation in the inbox, with its latest message and unread count. */
data class InboxThread(
    val threadId: String,
    val kind: String,
    val agentId: String?,
    val persona: String?,
    val channelId: String?,
    val lastMessage: Message?,
    val unreadCount: Int,
    val isPinned: Boolean,
    val isMuted: Boolean,
)
