/*
 * Declares the chat data contract: flows of inbox threads, a thread's messages and its reply
 * failures, plus suspend calls whose outcome comes back as a Result rather than a bare value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The chat threads of the signed-in user and their messages.
 */
interface ChatRepository {
    fun observeInbox(participantId: String?): Flow<List<InboxThread>>

    fun observeMessages(threadId: String): Flow<List<Message>>

    fun observeReplyFailures(threadId: String): Flow<ReplyFailure>

    suspend fun refreshInbox(): Result<Unit>

    suspend fun markRead(threadId: String): Result<Unit>

    suspend fun sendMessage(command: ChatCommand): Result<Message>

    suspend fun unsayMessage(threadId: String, messageId: String): Result<Unit>

    suspend fun retryReply(threadId: String, messageId: String): Result<Unit>
}
