package unnamed

/** What the user asks the chat to do. */
sealed interface ChatCommand

/** Send [text] to [threadId]; [clientRefId] lets a retried send be recognised by the server. */
data class SendText(
    val threadId: String,
    val text: String,
    val clientRefId: String? = null,
) : ChatCommand
