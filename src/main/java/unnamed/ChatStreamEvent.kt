package unnamed

/** What the /chat/stream socket reports; frames of unknown kind are dropped before this. */
abstract class ChatStreamEvent

/** The socket (re)connected; anything missed while it was down must be refetched. */
object StreamConnected : ChatStreamEvent()

data class PresenceEvent(val userId: String) : ChatStreamEvent()

object PingEvent : ChatStreamEvent()

/** The agent's reply to the user's message failed. */
data class ChatErrorEvent(
    val threadId: String,
    val messageId: String,
    val clientRefId: String?,
) : ChatStreamEvent()

data class MessageReceivedEvent(val threadId: String, val message: Message) : ChatStreamEvent()

data class MissionCompletedEvent(
    val missionId: String,
    val starsEarned: Int,
    val type: String,
) : ChatStreamEvent()
