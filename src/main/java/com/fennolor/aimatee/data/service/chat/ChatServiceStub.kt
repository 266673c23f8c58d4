/*
 * Keeps chat state in memory: one StateFlow holds the inbox thread list and a map holds one
 * StateFlow of messages per thread id, with two threads' messages seeded at construction.
 * Observers read these flows, while markRead, unsayMessage and sendMessage replace the lists
 * through update so collectors get new snapshots. sendMessage appends the user's message at once,
 * then launches a coroutine that waits REPLY_DELAY_MS, appends a canned reply and sets that
 * thread's lastMessage in the inbox. Message flows for other thread ids are created empty on first
 * use, under a lock on the map.
 */
package com.fennolor.aimatee.data.service.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ChatCommand
import unnamed.ChatRepository
import unnamed.ChatThread
import unnamed.Level2
import unnamed.Message
import unnamed.Participant
import unnamed.Participants
import unnamed.ReplyFailure
import unnamed.SendText
import unnamed.SystemContent
import unnamed.TextContent2

/** In-memory chat service with seeded threads that answers every message with a canned reply. */
class ChatServiceStub : ChatRepository {

    /**
     * The SupervisorJob keeps one failed reply coroutine from cancelling the scope and the replies
     * launched after it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The inbox is built once here, and no code adds or removes threads afterwards.
     */
    private val threadsState = MutableStateFlow(seedThreads())
    /**
     * Only two threads start with messages; the Jake thread and any other id get an empty flow
     * through ensureThreadFlow, which is the only place that writes to this map.
     */
    private val messagesByThread: MutableMap<String, MutableStateFlow<List<Message>>> =
        mapOf(
            AIMATEE_THREAD_ID to MutableStateFlow(seedAimateeMessages()),
            SARAH_THREAD_ID to MutableStateFlow(seedSarahMessages())
        ).toMutableMap()

    /**
     * participantId is ignored, so every caller observes the same inbox.
     */
    override fun observeInbox(participantId: String): Flow<List<ChatThread>> = threadsState.asStateFlow()

    override fun observeMessages(threadId: String): Flow<List<Message>> {
        // Observing an id with no flow yet registers an empty one.
        return ensureThreadFlow(threadId).asStateFlow().map { it }
    }

    override fun observeReplyFailures(threadId: String): Flow<ReplyFailure> = emptyFlow()

    override suspend fun markRead(threadId: String): Result<Unit> {
        // update may rerun this lambda if another writer changes the list at the same time, so it
        // only builds a new list. An unknown id leaves the list unchanged and still succeeds.
        threadsState.update { threads ->
            threads.map { thread ->
                if (thread.threadId == threadId) thread.copy(unreadCount = 0) else thread
            }
        }
        return Result.success(Unit)
    }

    override suspend fun refreshInbox(): Result<Unit> {
        // The copy equals the current list, and StateFlow only emits values that are not equal to
        // the current one.
        threadsState.update { it.toList() }
        return Result.success(Unit)
    }

    /**
     * The failure is returned inside the Result, not thrown.
     */
    override suspend fun retryReply(threadId: String, messageId: String): Result<Unit> =
        Result.failure(UnsupportedOperationException("retryReply not supported"))

    override suspend fun unsayMessage(threadId: String, messageId: String): Result<Unit> {
        val threadFlow = ensureThreadFlow(threadId)
        // Only the content is replaced; id, sender and sentAt stay, and the inbox lastMessage is
        // not touched. An unmatched id still returns success.
        threadFlow.update { messages ->
            messages.map { message ->
                if (message.messageId == messageId) {
                    message.copy(content = SystemContent("Message unsent"))
                } else {
                    message
                }
            }.toList()
        }
        return Result.success(Unit)
    }

    override suspend fun sendMessage(command: ChatCommand): Result<Message> {
        // Any command other than SendText throws rather than returning a failed Result.
        val sendText = command as? SendText ?: throw NoWhenBranchMatchedException()
        val threadId = sendText.threadId
        val text = sendText.text
        // The id and sentAt come from two separate clock reads, and two sends within the same
        // millisecond get the same id.
        val userMessage = Message(
            messageId = "user-${System.currentTimeMillis()}",
            senderId = userSenderIdFor(threadId),
            threadId = sendText.threadId,
            content = TextContent2(text),
            sentAt = System.currentTimeMillis()
        )
        val threadFlow = ensureThreadFlow(threadId)
        threadFlow.update { (it + userMessage).toList() }
        // The reply is not awaited, so the caller gets the user message back about 300 ms before
        // the reply appears.
        scope.launch {
            val replyText = replyText(threadId, text)
            postCannedReply(threadId, replyText)
        }
        return Result.success(userMessage)
    }

    /**
     * Callers and reply coroutines can run on different threads, and getOrPut on a plain mutable
     * map is not atomic by itself.
     */
    private fun ensureThreadFlow(threadId: String): MutableStateFlow<List<Message>> {
        return synchronized(messagesByThread) {
            messagesByThread.getOrPut(threadId) { MutableStateFlow(emptyList()) }
        }
    }

    private suspend fun postCannedReply(threadId: String, text: String) {
        delay(REPLY_DELAY_MS)
        val message = Message(
            messageId = "reply-${System.currentTimeMillis()}",
            senderId = senderForReply(threadId),
            threadId = threadId,
            content = TextContent2(text),
            sentAt = System.currentTimeMillis()
        )
        // For an id not in the seeded inbox, only the message flow changes, because no thread
        // matches below.
        ensureThreadFlow(threadId).update { (it + message).toList() }
        // Only replies update lastMessage; the user's own message and unreadCount are left as they
        // were.
        threadsState.update { threads ->
            threads.map { thread ->
                if (thread.threadId == threadId) thread.copy(lastMessage = message) else thread
            }
        }
    }

    /**
     * For example, thread "coworker:sarah" with text "done" gives "Got it, done. Push the branch
     * when you're ready."
     */
    private fun replyText(threadId: String, userText: String): String =
        when (threadId) {
            AIMATEE_THREAD_ID -> "Heard you — \"$userText\". Let's drill that in your next standup."
            SARAH_THREAD_ID -> "Got it, $userText. Push the branch when you're ready."
            JAKE_THREAD_ID -> "Cheers — let me know once that's in QA."
            else -> "Noted."
        }

    /**
     * The Aimatee thread uses "user" and every other thread uses "current-user".
     */
    private fun userSenderIdFor(threadId: String): String =
        if (threadId == AIMATEE_THREAD_ID) "user" else "current-user"

    /**
     * Unknown threads are answered as "aimatee", with the text "Noted.".
     */
    private fun senderForReply(threadId: String): String =
        when (threadId) {
            AIMATEE_THREAD_ID -> "aimatee"
            SARAH_THREAD_ID -> "sarah"
            JAKE_THREAD_ID -> "jake"
            else -> "aimatee"
        }

    private fun seedAimateeMessages(): List<Message> {
        // The greeting is dated 60 000 ms, one minute, before construction, while the inbox copy
        // in seedThreads uses now.
        val now = System.currentTimeMillis()
        return listOf(
            Message(
                messageId = "aimatee-greeting",
                senderId = "aimatee",
                threadId = AIMATEE_THREAD_ID,
                content = TextContent2("Welcome back. Ready to drill standup phrases?"),
                sentAt = now - 60_000L
            )
        )
    }

    private fun seedSarahMessages(): List<Message> {
        // 120 000 ms puts this message two minutes back.
        val now = System.currentTimeMillis()
        return listOf(
            Message(
                messageId = "sarah-hi",
                senderId = "sarah",
                threadId = SARAH_THREAD_ID,
                content = TextContent2("Hey, did you fix the auth bug from last week?"),
                sentAt = now - 120_000L
            )
        )
    }

    private fun seedThreads(): List<ChatThread> {
        val now = System.currentTimeMillis()
        // The lastMessage values repeat the seeded messages but carry sentAt = now. Sarah shows 2
        // unread against one seeded message, and Jake has no last message.
        return listOf(
            ChatThread(
                threadId = AIMATEE_THREAD_ID,
                participant = Participants.AIMATEE,
                lastMessage = Message(
                    messageId = "aimatee-greeting",
                    senderId = "aimatee",
                    threadId = AIMATEE_THREAD_ID,
                    content = TextContent2("Welcome back. Ready to drill standup phrases?"),
                    sentAt = now
                ),
                unreadCount = 0,
                isPinned = true,
                false
            ),
            ChatThread(
                threadId = SARAH_THREAD_ID,
                participant = Participant("sarah", Level2.SARAH),
                lastMessage = Message(
                    messageId = "sarah-hi",
                    senderId = "sarah",
                    threadId = SARAH_THREAD_ID,
                    content = TextContent2("Hey, did you fix the auth bug from last week?"),
                    sentAt = now
                ),
                unreadCount = 2,
                isPinned = false,
                false
            ),
            ChatThread(
                threadId = JAKE_THREAD_ID,
                participant = Participant("jake", Level2.JAKE),
                lastMessage = null,
                unreadCount = 0,
                isPinned = false,
                false
            )
        )
    }

    companion object {
        private const val REPLY_DELAY_MS = 300L
        private const val UNSENT_PLACEHOLDER = "Message unsent"
        /**
         * These ids are public so callers can address the seeded threads.
         */
        const val AIMATEE_THREAD_ID = "aimatee-thread"
        const val SARAH_THREAD_ID = "coworker:sarah"
        const val JAKE_THREAD_ID = "coworker:jake"
    }
}
