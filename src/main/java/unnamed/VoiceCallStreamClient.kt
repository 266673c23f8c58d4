/*
 * Keeps one shared websocket per voice-call stream and turns its JSON text frames into typed call
 * events. Every collector of events(streamId) shares one refcounted entry, whose reconnect loop
 * gets a token, opens the socket through connectSocket, sends the capabilities frame first,
 * registers the session and emits each parsed frame into a shared flow. Outgoing messages look up
 * the registered session: sendFrame waits briefly for a handshake through pendingWaiters, while
 * sendText gives up at once. callLock guards the stream entries, and sessionLock guards the live
 * sessions together with the waiting senders.
 */
package unnamed

import timber.log.Timber

import com.fennolor.aimatee.data.dto.PaRequestDto
import com.fennolor.aimatee.data.dto.PronunciationDto
import com.fennolor.aimatee.data.dto.PronunciationQuotaDto
import com.fennolor.aimatee.data.http.CSAudioChunkFrame
import com.fennolor.aimatee.data.http.CSPingFrame
import com.fennolor.aimatee.data.http.CSVoicePlainKindFrame
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import io.ktor.http.encodeURLQueryComponent
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * sessionOpener's list is turned into strings and sent as the capabilities frame on every connect;
 * if it throws, an empty list is sent instead.
 */
class VoiceCallStreamClient(
    private val settings: ApiClient,
    private val tokenSource: TokenStore,
    private val sessionOpener: suspend () -> List<*>,
) : MeetingRoomApi {

    /**
     * One lock covers both sessions and pendingWaiters, so awaitSession can check for a session
     * and queue a waiter as one atomic step.
     */
    private val sessionLock = Mutex()
    /**
     * Holds the socket that is live right now for each stream; the entry is removed only if it is
     * still the same instance, so a dying old socket cannot remove a newer one.
     */
    private val sessions = LinkedHashMap<String, DefaultClientWebSocketSession>()

    /**
     * A FIFO of senders per stream that are waiting for a handshake; registerSession completes
     * them all, and cleanUpWaiter removes the ones that timed out or were cancelled.
     */
    private val pendingWaiters = LinkedHashMap<String, ArrayDeque<CompletableDeferred<DefaultClientWebSocketSession>>>()

    private val counter = AtomicLong(0L)

    companion object {
        private const val RECONNECT_BASE_MS = 1_000L
        private const val RECONNECT_MAX_MS = 30_000L
        // The longest time sendFrame waits for a socket to register before it fails.
        private const val HANDSHAKE_WAIT_TIMEOUT_MS = 2_500L

        // Whole frames are decoded into DTOs, so fields the DTO lacks, such as kind, must be
        // ignored.
        private val json: Json = Json { ignoreUnknownKeys = true }

        // Returns null for a missing field, a JSON null, an object or an empty string; an array
        // makes jsonPrimitive throw, and parseEvent's runCatching turns that into a dropped frame.
        private fun JsonElement?.contentOrNull(): String? {
            val el = this ?: return null
            if (el is JsonObject) return null
            val s = el.jsonPrimitive
            return if (s is JsonNull) null else s.content.takeIf { it.isNotEmpty() }
        }

        // Matching ignores case, and any unknown or empty state falls back to CONNECTING, so
        // "idle" becomes CONNECTING.
        private fun parseState(raw: String): ConnectionState = when (raw.uppercase()) {
            "CONNECTED" -> ConnectionState.CONNECTED
            "RECONNECTING" -> ConnectionState.RECONNECTING
            "DROPPED" -> ConnectionState.DROPPED
            "CAP_REACHED" -> ConnectionState.CAP_REACHED
            else -> ConnectionState.CONNECTING
        }

        // A null result means the frame is skipped: this happens for non-object JSON, malformed
        // JSON (which is logged), PONG, unknown kinds and sub-decodes that fail.
        private fun parseEvent(frame: String): VoiceCallEvent? = runCatching {
            val obj = json.parseToJsonElement(frame) as? JsonObject ?: return@runCatching null
            // The kind is uppercased, so "partial_transcript" matches; a missing or null kind goes
            // to the else branch.
            val kind = obj["kind"]?.jsonPrimitive?.let { if (it is JsonNull) null else it.content }?.uppercase()
            when (kind) {
                "VOICE_TRANSPORT" -> {
                    val state = parseState(obj["state"].contentOrNull() ?: "")
                    val reason = obj["reason"].contentOrNull()
                    // Only the three listed codes map to an AgentTurnResult; any other code, or
                    // none, gives null.
                    val code = when (obj["code"].contentOrNull()?.uppercase()) {
                        "PROVIDER_TIMEOUT" -> AgentTurnResult.PROVIDER_TIMEOUT
                        "PROVIDER_UNAVAILABLE" -> AgentTurnResult.PROVIDER_UNAVAILABLE
                        "SESSION_SETUP_FAILED" -> AgentTurnResult.SESSION_SETUP_FAILED
                        else -> null
                    }
                    TransportEvent(state, reason, code)
                }
                "PARTIAL_TRANSCRIPT" -> {
                    // Any speaker other than USER, including a missing one, is treated as the
                    // agent; ts is parsed as a double and then truncated, so 1500.7 becomes 1500,
                    // and a missing value becomes 0.
                    val speaker = (obj["speaker_kind"].contentOrNull() ?: "").uppercase()
                    PartialTranscriptEvent(
                        kind = if (speaker == "USER") MessageAuthor.USER else MessageAuthor.AGENT,
                        text = obj["text"].contentOrNull() ?: "",
                        isFinal = obj["is_final"]?.jsonPrimitive?.boolean ?: false,
                        tsMs = obj["ts"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toLong() ?: 0L,
                    )
                }
                "CALL_ENDING" -> CallEndingEvent(
                    remainingSec = obj["remaining_sec"]?.jsonPrimitive?.intOrNull ?: 30,
                )
                "CALL_ENDED" -> CallEndedEvent(obj["reason"].contentOrNull() ?: "")
                "ERROR" -> {
                    // Unlike kind, the code is not uppercased, so only the exact text rate_limited
                    // becomes RateLimitedEvent.
                    val code = obj["code"].contentOrNull() ?: ""
                    if (code == "rate_limited") RateLimitedEvent
                    else ErrorEvent(code, obj["message"].contentOrNull() ?: "")
                }
                "PA_REQUEST" -> parsePaRequest(frame, obj)
                "PA_SUBMIT_ERROR" -> {
                    // A PA_SUBMIT_ERROR frame without a request_id is dropped entirely.
                    val id = obj["request_id"].contentOrNull() ?: return@runCatching null
                    PaSubmitErrorEvent(id, obj["code"].contentOrNull() ?: "")
                }
                "PRONUNCIATION_RESULT" -> runCatching {
                    // Decodes the whole frame again through the DTO; a failure is logged on its
                    // own and gives null, so only this frame is skipped.
                    PronunciationResultEvent(json.decodeFromString(PronunciationDto.Companion.serializer(), frame).toDomain())
                }.onFailure { Timber.e(it, "VoiceCallStreamClient pron-result parse failed") }
                    .getOrNull()
                "PRONUNCIATION_QUOTA_STATUS" -> runCatching {
                    PronunciationQuotaEvent(
                        json.decodeFromString(PronunciationQuotaDto.Companion.serializer() as KSerializer<PronunciationQuotaDto>, frame).toPronunciationQuota(),
                    )
                }.onFailure { Timber.e(it, "VoiceCallStreamClient pron-quota parse failed") }
                    .getOrNull()
                "AGENT_AUDIO_CHUNK" -> {
                    // A missing or non-integer seq defaults to 0.
                    val seq = obj["seq"]?.jsonPrimitive?.intOrNull ?: 0
                    val pcmB64 = obj["pcm_b64"].contentOrNull() ?: ""
                    // toBooleanStrictOrNull accepts only the exact text true or false; any other
                    // value, such as "1", becomes false.
                    val endOfTurn = obj["end_of_turn"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false
                    val mimeType = obj["mime"].contentOrNull() ?: "audio/pcm;rate=24000"
                    AgentAudioChunkEvent(
                        pcmB64 = pcmB64,
                        seq = seq,
                        mimeType = mimeType,
                        endOfTurn = endOfTurn,
                    )
                }

                "PONG" -> null
                else -> {
                    // Unknown kinds are logged at info level and dropped, not treated as errors.
                    Timber.i("VoiceCallStreamClient dropping kind=$kind")
                    null
                }
            }
        }.onFailure { Timber.e(it, "VoiceCallStreamClient parse failed") }.getOrNull()

        // Tries the full DTO first; if that fails but the frame has a request_id, returns a
        // fallback that carries only the id, and otherwise returns null.
        private fun parsePaRequest(
            frame: String,
            obj: JsonObject,
        ): VoiceCallEvent? {
            val full = runCatching {
                json.decodeFromString(PaRequestDto.Companion.serializer(), frame).toModel(null)
            }.onFailure { Timber.e(it, "VoiceCallStreamClient PA_REQUEST parse failed") }
                .getOrNull()
            if (full != null) return PaRequestEvent(full)
            val reqId = obj["request_id"].contentOrNull() ?: return null
            return PaRequestFallback(reqId)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // --- Per-stream dispatcher refcount -------------------------------------------

    private val callLock = Mutex()
    /**
     * Each entry holds a stream's shared flow, its scope, its reconnect job and a refcount;
     * guarded by callLock.
     */
    private val streams = LinkedHashMap<String, StreamEntry>()

    /**
     * Acquire a per-call dispatcher entry. Allocates a fresh [MutableSharedFlow] +
     * [CoroutineScope] the first time a [streamId] is observed; subsequent
     * callers reuse the same entry and bump its refcount. Each acquire is
     * balanced by a [releaseStream] call, which tears the dispatcher down once
     * the refcount drops to zero.
     */
    private suspend fun acquireStream(streamId: String): StreamEntry = callLock.withLock {
        // A second acquire only bumps the count; the first one creates the entry and starts its
        // socket loop while still holding the lock.
        streams[streamId]?.also { it.count += 1 } ?: run {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // With no replay, a collector that joins late misses earlier events; once 64 events
            // are buffered, emit suspends, which pauses the frame-reading loop until collectors
            // catch up.
            val out = MutableSharedFlow<VoiceCallEvent>(replay = 0, extraBufferCapacity = 64)
            val job = scope.launch {
                runWithReconnect(streamId, ::connectSocket, out::emit)
            }
            StreamEntry(out, scope, job).also {
                streams[streamId] = it
            }
        }
    }

    /**
     * Does nothing if the entry was already removed, for example by closeStream; when the count
     * reaches zero, it cancels the loop and drops the entry.
     */
    private suspend fun releaseStream(streamId: String) {
        callLock.withLock {
            val entry = streams[streamId] ?: return@withLock
            entry.count -= 1
            if (entry.count <= 0) {
                entry.job.cancel()
                entry.scope.cancel()
                streams.remove(streamId)
            }
        }
    }

    // --- Reconnect loop -----------------------------------------------------------

    /**
     * Run the websocket transport loop for [streamId], emitting events into
     * [onEvent]. Reconnects with exponential back-off on transport errors;
     * stops on 404/409 (call gone), once the call has ended, or when the
     * surrounding coroutine is cancelled.
     */
    private suspend fun runWithReconnect(
        streamId: String,
        connect: suspend (
            streamId: String,
            token: String,
            onEvent: suspend (VoiceCallEvent) -> Unit,
        ) -> Unit,
        onEvent: suspend (VoiceCallEvent) -> Unit,
    ) {
        // Counts failed connects in a row and is reset to 0 after a socket closes normally.
        var attempt = 0
        var firstAttempt = true
        // Set from inside the event callback when CallEndedEvent arrives, or on a 404/409
        // handshake, so the loop ends after the current connection.
        var stopping = false
        while (!stopping && coroutineContext.isActive) {
            val token = tokenSource.currentToken()
            // With no token, it waits the base delay and tries again without counting an attempt
            // or emitting a state.
            if (token.isNullOrBlank()) {
                delay(RECONNECT_BASE_MS)
                continue
            }
            val expected = if (firstAttempt) ConnectionState.CONNECTING else ConnectionState.RECONNECTING
            // Each attempt first reports CONNECTING on the first try and RECONNECTING after that.
            onEvent(TransportEvent(expected, null, null))
            try {
                connect(streamId, token) { event ->
                    if (event is CallEndedEvent) stopping = true
                    onEvent(event)
                }
                attempt = 0
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so that tearing down the scope ends the loop instead of
                // being counted as a transport failure.
                throw cancellation
            } catch (transport: Throwable) {
                val status = (transport as? ClientRequestException)?.response?.status
                // A 404 or 409 handshake means the call no longer exists: a CallEndedEvent is
                // emitted and the loop exits with no back-off.
                if (status == HttpStatusCode.NotFound || status == HttpStatusCode.Conflict) {
                    Timber.w(transport, "VoiceCallStreamClient call $streamId gone (handshake %s)", transport)
                    stopping = true
                    onEvent(CallEndedEvent("ENDED"))
                    break
                }
                attempt += 1
                Timber.e(transport, "VoiceCallStreamClient socket drop (attempt=$attempt)")
            }
            firstAttempt = false
            if (stopping) break
            // Back-off + retry.
            val exp = (attempt - 1).coerceAtMost(6).coerceAtLeast(0)
            val delayMs = (RECONNECT_BASE_MS shl exp).coerceAtMost(RECONNECT_MAX_MS)
            delay(delayMs)
        }
    }

    /**
     * Tears down the dispatcher for [streamId] regardless of its refcount.
     */
    suspend fun closeStream(streamId: String) {
        // Cancelling the job ends every collector through its closed flow, and because the job is
        // cancelled, their finally blocks skip releaseStream.
        callLock.withLock {
            streams.remove(streamId)?.let {
                it.job.cancel()
                it.scope.cancel()
            }
        }
    }

    /**
     * The events of [streamId]'s stream while collected: the first collector opens the socket, the last one to
     * stop closes it (see [acquireStream] and [releaseStream]).
     */
    fun events(streamId: String): Flow<VoiceCallEvent> = flow {
        // The acquire happens inside the flow body, so each collection takes and later returns its
        // own reference.
        val entry = acquireStream(streamId)
        try {
            // Ends once this entry is torn down, so collectors do not outlive a closed stream.
            val closed = flow<VoiceCallEvent?> {
                // Only a cancelled job emits the null sentinel; a loop that returns on its own
                // emits nothing here, and the merged flow then keeps going with out.
                entry.job.join()
                if (entry.job.isCancelled) emit(null)
            }
            // takeWhile stops at the null sentinel; filterNotNull only narrows the element type.
            emitAll(merge(entry.out, closed).takeWhile { it != null }.filterNotNull())
        } finally {
            // A torn-down entry is no longer in the map, so it must not release a newer one.
            withContext(NonCancellable) { if (!entry.job.isCancelled) releaseStream(streamId) }
        }
    }

    /**
     * Opens one connection and returns when the server closes it; handshake failures are thrown to
     * runWithReconnect, which decides whether to retry.
     */
    private suspend fun connectSocket(
        streamId: String,
        token: String,
        onEvent: suspend (VoiceCallEvent) -> Unit,
    ) {
        // A failed capability probe is logged and replaced with an empty list, so the connection
        // still goes ahead.
        val capabilities = try {
            sessionOpener()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            Timber.e(failure, "VoiceCallStreamClient capability probe failed")
            emptyList<Any>()
        }
        // The stream id is path-encoded and the token is query-encoded, so reserved characters
        // cannot change the URL's structure.
        val url = settings.buildWebSocketUrl(
            "/voice/calls/${streamId.encodeURLPath()}/stream",
        ) + "?token=" + token.encodeURLQueryComponent()
        // The URL carries the token, so only the redacted form is logged.
        Timber.d("VoiceCallStreamClient connecting \u2192 ${url.redactSecrets()}")
        settings.client.webSocket(url) {
            // The client's capabilities go first, as on the meeting room socket (pa_client_v1 when it scores on the device).
            send(encodeCapabilities(capabilities.map { it.toString() }))
            // The session is registered only after the capabilities frame is sent, so waiting
            // senders can never get ahead of it.
            registerSession(streamId, this)
            try {
                // Non-text frames are ignored, and text frames that parse to null are skipped.
                for (frame in incoming) {
                    if (frame is Frame.Text) {
                        val event = parseEvent(frame.readText()) ?: continue
                        onEvent(event)
                    }
                }
            } finally {
                // Runs on a normal close, on an error or on cancellation, so a dead socket is
                // never left for senders.
                removeSession(streamId, this)
            }
        }
    }

    private suspend fun removeSession(
        streamId: String,
        session: DefaultClientWebSocketSession,
    ) {
        sessionLock.withLock {
            // Compares identity, so a newer session from a reconnect stays registered.
            if (sessions[streamId] === session) {
                sessions.remove(streamId)
            }
        }
    }

    private suspend fun registerSession(streamId: String, session: DefaultClientWebSocketSession) {
        sessionLock.withLock {
            sessions[streamId] = session
            // Drain any senders waiting on this handshake.
            pendingWaiters.remove(streamId)?.forEach { it.complete(session) }
        }
    }

    /**
     * Returns the current session at once if there is one; otherwise it waits up to
     * HANDSHAKE_WAIT_TIMEOUT_MS and returns null on timeout.
     */
    private suspend fun awaitSession(streamId: String): DefaultClientWebSocketSession? {
        val waiter = CompletableDeferred<DefaultClientWebSocketSession>()
        // Probe and register under one lock so a handshake cannot land
        // between the map probe and the register call.
        val outcome = sessionLock.withLock {
            sessions[streamId]?.let { return@withLock it }
            val list = pendingWaiters.getOrPut(streamId) { ArrayDeque() }
            list.addLast(waiter)
            null
        }
        if (outcome != null) return outcome

        try {
            return withTimeoutOrNull(HANDSHAKE_WAIT_TIMEOUT_MS) { waiter.await() }
        } finally {
            // A timeout or a cancellation leaves the waiter incomplete, so it is removed;
            // NonCancellable lets this cleanup run even when the caller was cancelled.
            if (!waiter.isCompleted) {
                withContext(NonCancellable) { cleanUpWaiter(streamId, waiter) }
            }
        }
    }

    private suspend fun cleanUpWaiter(streamId: String, waiter: CompletableDeferred<DefaultClientWebSocketSession>) {
        sessionLock.withLock {
            val list = pendingWaiters[streamId] ?: return@withLock
            // Removes by identity, so only this caller's deferred is dropped and other waiters
            // stay queued.
            list.removeAll { it === waiter }
            if (list.isEmpty()) pendingWaiters.remove(streamId)
        }
    }

    // --- MeetingRoomApi surface ---------------------------------------------------

    private suspend fun sendFrame(streamId: String, frame: Any): Result<Unit> {
        // Picks the serializer from the frame's type, and encoding happens before waiting for a
        // session; an unsupported type fails with error() and is returned as a failure.
        val result = try {
            val text = when (frame) {
                is CSAudioChunkFrame -> json.encodeToString(CSAudioChunkFrame.Companion.serializer(), frame)
                is CSPingFrame -> json.encodeToString(CSPingFrame.Companion.serializer(), frame)
                is CSVoicePlainKindFrame -> json.encodeToString(CSVoicePlainKindFrame.Companion.serializer(), frame)
                else -> error("Unsupported frame type ${frame::class.java}")
            }
            // If no socket registers within the timeout, the send becomes a failed Result.
            val session = awaitSession(streamId) ?: error("no live voice-call session for $streamId")
            session.send(text)
            Result.success(Unit)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            Result.failure(failure)
        }
        // Every failure except cancellation is logged here once, then returned to the caller.
        result.exceptionOrNull()?.let { Timber.e(it, "VoiceCallStreamClient send failed") }
        return result
    }

    /**
     * Unlike sendFrame, this does not wait for a handshake: it returns false at once with no
     * session, and also returns false when send throws.
     */
    private suspend fun sendText(streamId: String, text: String): Boolean {
        val session = sessionLock.withLock { sessions[streamId] } ?: return false
        return try {
            session.send(text)
            true
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Throwable) {
            Timber.e(failure, "VoiceCallStreamClient PA send failed")
            false
        }
    }

    /**
     * requestId is escaped through JsonPrimitive's string form, so a"b becomes "a\"b", but result
     * is inserted as-is and must already be valid JSON text.
     */
    override suspend fun sendPaSubmit(streamId: String, requestId: String, result: String) =
        sendText(
            streamId,
            """{"kind":"PA_SUBMIT","request_id":${JsonPrimitive(requestId)},"result":$result}""",
        )

    /**
     * Built as a JsonObject, so every value, including reason, is escaped when turned into a
     * string.
     */
    override suspend fun sendPaSkip(streamId: String, requestId: String, reason: String) =
        sendText(
            streamId,
            JsonObject(
                mapOf(
                    "kind" to JsonPrimitive("PA_SKIP"),
                    "request_id" to JsonPrimitive(requestId),
                    "reason" to JsonPrimitive(reason),
                ),
            ).toString(),
        )

    /**
     * Sends one base64 PCM chunk; endOfTurn marks the last chunk of the user's turn as the frame
     * carries it.
     */
    suspend fun sendAudioChunk(
        streamId: String,
        seq: Int,
        pcmB64: String,
        endOfTurn: Boolean,
    ): Result<Unit> =
        sendFrame(streamId, CSAudioChunkFrame(pcmB64, seq, endOfTurn))

    /**
     * Goes through sendFrame, so it waits for the handshake and reports the outcome as a Result.
     */
    suspend fun sendPlainKind(streamId: String): Result<Unit> =
        sendFrame(streamId, CSVoicePlainKindFrame())
}
