/*
 * Keeps a websocket to the chat stream endpoint open while started, reconnecting with backoff, and
 * turns each JSON text frame into a typed event on a shared flow. start launches connectWithRetry
 * in a private IO scope. That loop waits for a token and calls openSocket, which hands the live
 * session to runSession, which parses frames through parseStreamEvent and emits the results to
 * outbox. stop cancels that job, and the running flag keeps at most one reconnect loop alive at a
 * time.
 */
package unnamed

import com.fennolor.aimatee.data.dto.MessageDto
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.encodeURLQueryComponent
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class ChatStreamClient(
    val client: ApiClient,
    val config: TokenStore,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the scope itself is
     * never cancelled here, so start can launch again after stop.
     */
    val type: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With replay 0, subscribers only see events emitted after they subscribe, and emits made with
     * no subscriber are lost. The 128-slot buffer lets emit return while collectors lag; once it
     * is full, emit suspends the socket reader.
     */
    val outbox = MutableSharedFlow<ChatStreamEvent>(replay = 0, extraBufferCapacity = 128)
    val events: SharedFlow<ChatStreamEvent> = outbox.asSharedFlow()

    val running = AtomicBoolean(false)
    var job: Job? = null

    companion object Companion {
        private const val TAG = "ChatStreamClient"
        private const val BASE_BACKOFF_MS = 1_000L
        private const val MAX_BACKOFF_MS = 30_000L
    }

    // ── Lifecycle ──────────────────────────────────────────────────────

    fun start() {
        // The lock makes the flag change and the job assignment one step, so a concurrent stop
        // cannot flip the flag before job is set and then leave the new loop running.
        synchronized(this) {
            if (running.compareAndSet(false, true)) {
                job = type.launch {
                    connectWithRetry()
                }
            }
        }
    }

    fun stop() {
        synchronized(this) {
            if (running.compareAndSet(true, false)) {
                job?.cancel()
                job = null
            }
        }
    }
    // ── Reconnect loop ─────────────────────────────────────────────────

    private suspend fun connectWithRetry() {
        // Counts consecutive failed connections since the last clean close; it drives the backoff
        // below.
        var attemptHash: Int = 0

        while (coroutineContext.isActive) {
            val token = config.currentToken()
            // A null or blank token polls again after one second without counting as a failed
            // attempt.
            if (token.isNullOrBlank()) {
                // No token yet; check again shortly.
                delay(1_000L)
                continue
            }

            try {
                openSocket(token)
                // A normal return means the server closed the socket, so the next wait starts from
                // the base delay.
                attemptHash = 0 // Reset attempts after a clean disconnect
            } catch (e: CancellationException) {
                // Rethrowing lets stop end the loop instead of being logged as a dropped socket
                // and retried.
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "$TAG socket dropped (attempt=${++attemptHash})")
            }

            if (!coroutineContext.isActive) {
                return
            }

            // Exponential backoff: 1s doubled per failed attempt, capped at 30s
            val shift = (attemptHash - 1).coerceAtMost(6).coerceAtLeast(0)
            // Worked delays: attempts 0 and 1 wait 1s, 2 waits 2s, 3 waits 4s and 5 waits 16s.
            // Attempt 6 gives 32s, capped to 30s, and the shift cap of 6 keeps every later attempt
            // at 30s.
            val backoff = (BASE_BACKOFF_MS shl shift).coerceAtMost(MAX_BACKOFF_MS)

            // Wait before reconnecting
            delay(backoff)
        }
    }

    private suspend fun openSocket(token: String) {
        // Encoding the token as a query component keeps characters such as & or + from splitting
        // the query.
        val path = "${client.buildWebSocketUrl("/chat/stream")}?token=${token.encodeURLQueryComponent()}"

        Timber.i("$TAG connecting\u2026")

        client.client.webSocket(urlString = path) {
            runSession(this)
        }
    }

    private suspend fun runSession(session: DefaultClientWebSocketSession) {
        Timber.d("ChatStreamClient connected")
        // Emitted on every successful connect, including reconnects.
        outbox.emit(StreamConnected)
        // The loop ends when the server closes the incoming channel, so openSocket then returns
        // normally; non-text frames are skipped.
        for (frame in session.incoming) {
            if (frame is Frame.Text) {
                val text = frame.readText()
                // Unparseable text is logged and skipped, and valid JSON that is not an object is
                // dropped silently; neither ends the session.
                val parsed = runCatching { ApiClient.json.parseToJsonElement(text) }
                val error = parsed.exceptionOrNull()
                val event: ChatStreamEvent? = if (error == null) {
                    val root = parsed.getOrThrow() as? JsonObject
                    if (root != null) parseStreamEvent(root) else null
                } else {
                    Timber.w(error, "ChatStreamClient drop unparseable frame")
                    null
                }
                if (event != null) {
                    outbox.emit(event)
                }
            }
        }
        Timber.d("ChatStreamClient socket closed by server")
    }

    private fun parseStreamEvent(root: JsonObject): ChatStreamEvent? {
        // A frame with no kind is ignored. Uppercasing with Locale.ROOT matches "message" and
        // "MESSAGE" alike, whatever the device locale.
        val kind = root["kind"]?.jsonPrimitive?.contentOrNull ?: return null
        return when (kind.uppercase(Locale.ROOT)) {
            "PRESENCE" -> {
                val userId = root["user_id"]?.jsonPrimitive?.contentOrNull
                if (userId != null) PresenceEvent(userId) else null
            }
            "MESSAGE_UPDATED" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                // A message field that is absent or not a JSON object drops the whole frame.
                val message = root["message"] as? JsonObject ?: return null
                val decoded = runCatching {
                    ApiClient.json.decodeFromJsonElement(MessageDto.Companion.serializer(), message)
                }
                val error = decoded.exceptionOrNull()
                if (error == null) {
                    MessageUpdatedEvent(threadId, decoded.getOrThrow().toDomain())
                } else {
                    Timber.w(error, "ChatStreamClient drop message_updated frame: body not a MessageDto")
                    null
                }
            }
            "PING" -> PingEvent
            "CHAT_ERROR" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                val message = root["message"] as? JsonObject ?: return null
                val messageId = message["message_id"]?.jsonPrimitive?.contentOrNull ?: return null
                // A blank client_ref_id is turned into null.
                val clientRefId = message["client_ref_id"]?.jsonPrimitive?.contentOrNull
                    ?.takeUnless { it.isBlank() }
                ChatErrorEvent(threadId, messageId, clientRefId)
            }
            "MESSAGE" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                val message = root["message"] as? JsonObject ?: return null
                // Frames on the "missions" thread carry mission events instead of chat messages;
                // an unrecognised event yields nothing.
                if (threadId == "missions") {
                    val event = message["event"]?.jsonPrimitive?.contentOrNull
                    if (event == "mission_completed") {
                        val missionId = message["mission_id"]?.jsonPrimitive?.contentOrNull ?: return null
                        // A missing type becomes an empty string and missing stars count as 0.
                        val type = message["type"]?.jsonPrimitive?.contentOrNull ?: ""
                        val starsEarned = message["stars_earned"]?.jsonPrimitive?.intOrNull ?: 0
                        return MissionCompletedEvent(missionId, starsEarned, type)
                    }
                    if (event == "beat_advanced") {
                        val arcSlug = message["arc_slug"]?.jsonPrimitive?.contentOrNull
                        // arc_slug may stay null, while missing sequence numbers default to 0.
                        val chapterSequence = message["chapter_sequence"]?.jsonPrimitive?.intOrNull ?: 0
                        val beatSequence = message["beat_sequence"]?.jsonPrimitive?.intOrNull ?: 0
                        return BeatAdvancedEvent(arcSlug, chapterSequence, beatSequence)
                    }
                    return null
                }
                val decoded = runCatching {
                    ApiClient.json.decodeFromJsonElement(MessageDto.Companion.serializer(), message)
                }
                val error = decoded.exceptionOrNull()
                if (error == null) {
                    MessageReceivedEvent(threadId, decoded.getOrThrow().toDomain())
                } else {
                    Timber.w(error, "ChatStreamClient drop frame: message body not a MessageDto")
                    null
                }
            }
            else -> null
        }
    }
}
