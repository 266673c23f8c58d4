package com.fennolor.aimatee.data.service.chat

import com.fennolor.aimatee.data.dto.MessageDto
import com.fennolor.aimatee.data.dto.OutgoingContentDto
import com.fennolor.aimatee.data.dto.OutgoingMessageDto
import com.fennolor.aimatee.data.dto.QuotaErrorDto
import com.fennolor.aimatee.data.dto.SendMessageResponse
import com.fennolor.aimatee.data.dto.ThreadDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ApiClient
import unnamed.ChatCacheStore
import unnamed.ChatCommand
import unnamed.ChatRepository
import unnamed.ChatStreamClient
import unnamed.ChatStreamEvent
import unnamed.InboxThread
import unnamed.Message
import unnamed.MessageReceivedEvent
import unnamed.MessageUpdatedEvent
import unnamed.QuotaExceededException
import unnamed.ReplyFailure
import unnamed.SendText
import unnamed.StreamConnected
import unnamed.TextContent2

/**
 * HTTP-backed [ChatRepository]: the inbox and each thread's messages come from REST, are kept in
 * [messageCache], and are kept current by the chat stream.
 *
 * Endpoints: GET /chat/inbox, GET and POST /chat/threads/{id}/messages, POST /chat/threads/{id}/read,
 * POST /chat/messages/{id}/unsay, POST /chat/messages/{id}/retry.
 */
class ChatServiceHttpImpl(
    private val httpClient: ApiClient,
    internal val streamClient: ChatStreamClient,
    internal val messageCache: ChatCacheStore,
) : ChatRepository {

    /** Inbox lists fetched on request (refreshInbox); observers copy each into their state. */
    private val refreshedInbox = MutableSharedFlow<List<InboxThread>>(extraBufferCapacity = 1)
    internal val inboxSnapshots: Flow<List<InboxThread>> = refreshedInbox

    /**
     * The inbox: fetched once when collection starts, then again whenever the stream reports a
     * changed thread or a reconnect, and whenever refreshInbox fetches it. participantId does not
     * narrow the list; the server answers for the signed-in user; while nobody is signed in (a null
     * key) it refuses the fetch.
     */
    override fun observeInbox(participantId: String?): Flow<List<InboxThread>> = channelFlow {
        val state = MutableStateFlow<List<InboxThread>?>(null)
        streamClient.start()
        launch { collectInboxStream(state) }
        launch { collectInboxInvalidation(state) }
        launch {
            try {
                state.value = fetchInbox()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // The stream's next thread event fetches it again.
                Timber.e(t, "observeInbox initial fetch failed")
            }
        }
        collectInboxState(state, this)
    }

    /**
     * The thread's cached messages, then the server's after the first fetch, then every message the
     * stream reports for this thread. An empty cache is only emitted once that fetch has settled.
     */
    override fun observeMessages(threadId: String): Flow<List<Message>> = channelFlow {
        val initialSyncSettled = MutableStateFlow(false)
        val emittedAny = AtomicBoolean(false)
        launch { collectCachedMessages(threadId, initialSyncSettled, emittedAny, this@channelFlow) }
        runMessageSync(threadId, initialSyncSettled, emittedAny, this)
    }

    override fun observeReplyFailures(threadId: String): Flow<ReplyFailure> = channelFlow {
        streamClient.events.collect(ReplyFailureCollector(threadId, this))
    }

    override suspend fun refreshInbox(): Result<Unit> = request("refreshInbox") {
        refreshedInbox.emit(fetchInbox())
    }

    override suspend fun markRead(threadId: String): Result<Unit> = request("markRead") {
        httpClient.client.post(httpClient.buildHttpUrl("/chat/threads/${threadId.encodeURLPath()}/read")) {
            httpClient.addAuthorizationHeader(this)
        }
    }

    /**
     * Only [SendText] is sent. The returned message carries the server's id; the stream then
     * delivers the stored message and the agent's reply. A 429/403 with a quota body (the plan's message
     * cap) fails with [QuotaExceededException].
     */
    override suspend fun sendMessage(command: ChatCommand): Result<Message> = request("sendMessage") {
        try {
            postMessage(command)
        } catch (e: ClientRequestException) {
            throw e.quotaOrSame()
        }
    }

    private suspend fun postMessage(command: ChatCommand): Message {
        val send = command as SendText
        val clientRefId = send.clientRefId ?: UUID.randomUUID().toString()
        val response = httpClient.client.post(httpClient.buildHttpUrl("/chat/threads/${send.threadId.encodeURLPath()}/messages")) {
            httpClient.addAuthorizationHeader(this)
            setBody(OutgoingMessageDto(OutgoingContentDto(send.text), null, clientRefId))
        }.body<SendMessageResponse>()
        return Message(
            response.messageId,
            "",
            send.threadId,
            TextContent2(send.text),
            System.currentTimeMillis(),
            null,
            null,
            clientRefId,
            null,
            0x20,
        )
    }

    private suspend fun ClientRequestException.quotaOrSame(): Throwable {
        if (response.status != HttpStatusCode.TooManyRequests && response.status != HttpStatusCode.Forbidden) return this
        val parsed = runCatching {
            ApiClient.json.decodeFromString(QuotaErrorDto.Companion.serializer(), response.bodyAsText())
        }.getOrNull()
        return if (parsed?.isQuotaBlocked() == true) QuotaExceededException(parsed.toQuotaInfo("Message cap reached.")) else this
    }

    override suspend fun unsayMessage(threadId: String, messageId: String): Result<Unit> = request("unsayMessage") {
        httpClient.client.post(httpClient.buildHttpUrl("/chat/messages/${messageId.encodeURLPath()}/unsay")) {
            httpClient.addAuthorizationHeader(this)
        }
    }

    override suspend fun retryReply(threadId: String, messageId: String): Result<Unit> = request("retryReply") {
        httpClient.client.post(httpClient.buildHttpUrl("/chat/messages/${messageId.encodeURLPath()}/retry")) {
            httpClient.addAuthorizationHeader(this)
        }
    }

    internal suspend fun fetchInbox(): List<InboxThread> =
        httpClient.client.get(httpClient.buildHttpUrl("/chat/inbox")) {
            httpClient.addAuthorizationHeader(this)
        }.body<List<ThreadDto>>().map { it.toInboxThread() }

    /** Fetches the thread's latest messages and merges them into the cache. */
    internal suspend fun fetchAndCacheMessages(threadId: String) {
        val messages = httpClient.client.get(httpClient.buildHttpUrl("/chat/threads/${threadId.encodeURLPath()}/messages")) {
            httpClient.addAuthorizationHeader(this)
        }.body<List<MessageDto>>().map { it.toDomain() }
        messageCache.putMessages(threadId, messages)
    }

    /** Applies one stream event to the cache of [threadId]; events of other threads are ignored. */
    internal suspend fun handleThreadEvent(threadId: String, event: ChatStreamEvent) {
        when (event) {
            is MessageReceivedEvent -> if (event.threadId == threadId) messageCache.upsertMessages(threadId, listOf(event.message))
            is MessageUpdatedEvent -> if (event.threadId == threadId) messageCache.upsertMessages(threadId, listOf(event.message))
            // Anything sent while the socket was down is fetched again.
            is StreamConnected -> try {
                fetchAndCacheMessages(threadId)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Timber.e(t, "resync after reconnect failed for %s", threadId)
            }
            else -> Unit
        }
    }

    /** Runs [block]; failures other than cancellation are logged and returned. */
    private suspend fun <T> request(name: String, block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        Timber.e(t, "%s failed", name)
        Result.failure(t)
    }

    private fun ThreadDto.toInboxThread() = InboxThread(
        threadId = threadId,
        kind = kind,
        agentId = agentId,
        persona = persona,
        channelId = channelId,
        lastMessage = lastMessage?.toDomain(),
        unreadCount = unreadCount,
        isPinned = isPinned,
        isMuted = isMuted,
    )
}
