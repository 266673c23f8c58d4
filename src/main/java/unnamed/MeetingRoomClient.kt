/*
 * Keeps a WebSocket open per meeting, turns incoming text frames into MeetingEvent values, and
 * sends client frames over whichever socket is currently live. runConnectionLoop calls a connector
 * again and again (connectOnce when started from roomEvents) and waits longer after each failure,
 * until a MEETING_ENDED frame arrives or the coroutine is cancelled. connectOnce registers its
 * socket in the sessions map, which wakes any senders parked in sessionFor, and unregisters it in
 * its finally block. sendFrame waits briefly for a session; sendText and the PA senders use only a
 * session that is already registered. The companion's parseFrame maps each frame's kind to an
 * event and returns null for unknown, unparseable or ignored frames.
 */
package unnamed

import timber.log.Timber

import com.fennolor.aimatee.data.dto.PaRequestDto
import com.fennolor.aimatee.data.dto.PronunciationDto
import com.fennolor.aimatee.data.dto.PronunciationQuotaDto
import com.fennolor.aimatee.data.http.CSPauseFrame
import com.fennolor.aimatee.data.http.CSPlainKindFrame
import com.fennolor.aimatee.data.http.CSRaiseHandFrame
import com.fennolor.aimatee.data.http.CSRoomAudioChunkFrame
import com.fennolor.aimatee.data.http.CSRoomPingFrame
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.encodeURLPath
import io.ktor.http.encodeURLQueryComponent
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * WebSocket client for a meeting room.
 *
 * There is one socket per meeting id; live sessions are kept in an internal
 * session map so every sender reuses the same socket.
 *
 * [runConnectionLoop] keeps a meeting connected:
 * - opens the WS with the auth token,
 * - reads server frames, parses them via MeetingJson, and emits typed
 *   [MeetingEvent]s,
 * - reconnects with exponential backoff (capped at 30 s) on any drop.
 *
 * Outbound frames wait up to 2.5 s for a session while the socket is
 * reconnecting; after that the send fails and is logged.
 */
class MeetingRoomClient(
    private val config: ApiClient,
    private val tokenProvider: TokenStore,
    private val capabilityProbe: suspend () -> List<String>,
) : MeetingRoomApi {

    /**
     * Guards both sessions and pendingSessions; every read and write of either map in this class
     * happens under this lock.
     */
    private val mutex = Mutex()
    /**
     * At most one live session per meetingId; registering a new socket for the same id replaces
     * the old entry.
     */
    private val sessions = mutableMapOf<String, DefaultClientWebSocketSession>()

    /** Callers of [sessionFor] waiting for a meeting's handshake, keyed by meetingId. */
    private val pendingSessions = mutableMapOf<
        String,
        ArrayDeque<CompletableDeferred<DefaultClientWebSocketSession>>
    >()

    /**
     * Connect/reconnect loop with exponential backoff (1s → 30s cap). Stops when
     * the caller's coroutine is cancelled or the meeting has ended.
     */
    suspend fun runConnectionLoop(
        meetingId: String,
        connector: suspend (String, String, (MeetingEvent) -> Unit) -> Unit,
        onEvent: (MeetingEvent) -> Unit,
    ) {
        // Set from inside the connector callback when a MeetingEndedEvent2 passes through, so the
        // loop exits after the current connection closes instead of reconnecting.
        var stopped = false
        // Count of consecutive failed attempts, which drives the backoff; a clean close sets it
        // back to 0.
        var idx = 0
        // Stays true while the loop is only polling for a token, so the first real attempt reports
        // CONNECTING and every later one reports RECONNECTING.
        var isFirstAttempt = true

        while (true) {
            // Checked before each attempt, so cancellation or an ended meeting stops the loop
            // before it fetches another token.
            if (stopped || !coroutineContext.isActive) return
            val ticket = tokenProvider.currentToken()
            // A null or blank token opens no socket and emits no transport event; the else branch
            // just polls again.
            if (ticket != null && !ticket.isBlank()) {
                val status = if (isFirstAttempt) VoiceTransportState.CONNECTING
                else VoiceTransportState.RECONNECTING
                onEvent(MeetingEvent.VoiceTransport(state = status, reason = null))

                try {
                    // Blocks for the whole life of one socket; it returns normally when the server
                    // closes the socket and throws on a transport error.
                    connector(meetingId, ticket) { event ->
                        if (event is MeetingEndedEvent2) stopped = true
                        onEvent(event)
                    }
                    idx = 0 // socket closed cleanly — reset backoff for the retry
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so that stopping the collector ends the loop
                    // instead of counting as a socket drop.
                    throw ce
                } catch (t: Throwable) {
                    idx += 1
                    Timber.e(t, "MeetingRoomClient socket drop (attempt=$idx)")
                }
                if (!stopped) {
                    // Worked values: idx 0 (clean close) or 1 gives shift 0, so 1 s; idx 3 gives 4
                    // s; idx 6 gives 32 s, which is clipped to 30 s; from idx 7 the shift stays at
                    // 6 (64 s) and is clipped to 30 s as well.
                    val capped = minOf(idx - 1, MAX_BACKOFF_STEPS).coerceAtLeast(0)
                    var delayMs = INITIAL_BACKOFF_MS shl capped
                    if (delayMs > MAX_BACKOFF_MS) delayMs = MAX_BACKOFF_MS
                    delay(delayMs)
                }
                // Only reached after an attempt that had a token, so later attempts are labelled
                // RECONNECTING.
                isFirstAttempt = false
            } else {
                // No token yet: poll again shortly.
                delay(1_000L)
            }
        }
    }

    /**
     * The room's events while collected: runs [runConnectionLoop] with [connectOnce] and completes
     * when the meeting has ended. The channel is buffered, so a slow collector does not hold up
     * the socket's reader.
     */
    fun roomEvents(meetingId: String): Flow<MeetingEvent> = channelFlow {
        // The flow completes when runConnectionLoop returns, which happens once MEETING_ENDED has
        // been seen. If trySend fails, the event is dropped and logged rather than suspending the
        // socket reader.
        runConnectionLoop(meetingId, ::connectOnce) { event ->
            if (trySend(event).isFailure) Timber.w("MeetingRoomClient dropped event %s", event.javaClass.simpleName)
        }
    }

    suspend fun connectOnce(
        meetingId: String,
        token: String,
        onEvent: (MeetingEvent) -> Unit,
    ) {
        // The probe runs before the socket opens, so a slow probe delays the connection but can
        // never stop it, because failures become an empty capability list.
        val capabilities = probeCapabilities()
        // The meeting id is path-encoded and the token query-encoded, so reserved characters in
        // either cannot break the URL.
        val rawUrl = config.buildWebSocketUrl(
            "/meetings/${meetingId.encodeURLPath()}/room",
        ) + "?token=" + token.encodeURLQueryComponent()

        // The raw URL carries the token, so only the redacted form is logged.
        Timber.d("MeetingRoomClient connecting → " + redactSecrets(rawUrl))

        config.client.webSocket(rawUrl) {
            // Announce the client's capabilities to the server first.
            send(capabilities)

            // Registration follows the capabilities frame, so senders waiting in sessionFor can
            // only write after the server has received it.
            registerSession(meetingId, this)
            onEvent(MeetingEvent.VoiceTransport(state = VoiceTransportState.CONNECTED, reason = null))

            try {
                // Non-text frames are skipped, and frames that parse to null produce no event; the
                // loop ends when the server closes the channel.
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    val text = frame.readText()
                    parseFrame(text)?.let { evt -> onEvent(evt) }
                }
            } finally {
                // Removal is identity-checked, so if a newer socket for the same meeting has
                // already registered, this older one does not unregister it.
                removeSession(meetingId, this)
                onEvent(MeetingEvent.VoiceTransport(state = VoiceTransportState.DROPPED, reason = null))
            }
        }
    }

    /** Runs the capability probe; a failed probe counts as no capabilities. */
    suspend fun probeCapabilities(): String {
        // The probe's exceptions are captured as a failure here, except cancellation, which
        // propagates.
        val result = try {
            Result.success(capabilityProbe())
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Result.failure(t)
        }
        result.exceptionOrNull()?.let { Timber.e(it, "MeetingRoomClient capability probe failed") }
        // A failed probe is logged and then encoded as an empty list, so connectOnce always has a
        // capabilities frame to send.
        return encodeCapabilities(result.getOrElse { emptyList() })
    }

    suspend fun registerSession(meetingId: String, session: DefaultClientWebSocketSession) {
        mutex.withLock {
            sessions[meetingId] = session
            // Wakes every caller parked in sessionFor for this meeting and drops their queue in
            // one step under the lock.
            pendingSessions.remove(meetingId)?.forEach { it.complete(session) }
        }
    }

    suspend fun removeSession(meetingId: String, session: DefaultClientWebSocketSession) {
        mutex.withLock {
            // Identity comparison (===): only the exact session passed in is removed.
            if (sessions[meetingId] === session) sessions.remove(meetingId)
        }
    }

    suspend fun sendAudioChunk(
        meetingId: String,
        seq: Int,
        pcmBase64: String,
        endOfTurn: Boolean,
    ): Result<Unit> {
        val frame = CSRoomAudioChunkFrame(
            pcmBase64,
            seq,
            endOfTurn,
        )
        // The result is a failure when encoding fails, when no session appears within sessionFor's
        // wait, or when the send throws.
        return sendFrame(meetingId, frame)
    }

    suspend fun sendUserTurnEnd(meetingId: String): Result<Unit> =
        sendFrame(meetingId, CSPlainKindFrame())

    suspend fun sendPause(meetingId: String, paused: Boolean): Result<Unit> =
        sendFrame(meetingId, CSPauseFrame(paused))

    /**
     * Carries the current wall-clock time in milliseconds.
     */
    suspend fun sendPing(meetingId: String): Result<Unit> =
        sendFrame(meetingId, CSRoomPingFrame(System.currentTimeMillis()))

    suspend fun sendRaiseHand(meetingId: String, raised: Boolean): Result<Unit> =
        sendFrame(meetingId, CSRaiseHandFrame(raised))

    /**
     * Passing requestId through JsonPrimitive makes its toString a quoted, escaped JSON string.
     * Returns false at once when no session is registered, without the wait that sendFrame
     * performs.
     */
    override suspend fun sendPaSubmit(
        meetingId: String,
        requestId: String,
        resultDto: String,
    ): Boolean {
        // resultDto is already-encoded JSON and is embedded verbatim.
        return sendText(
            meetingId,
            "{\"kind\":\"PA_SUBMIT\",\"request_id\":" + JsonPrimitive(requestId) + ",\"result\":" + resultDto + "}",
        )
    }

    override suspend fun sendPaSkip(
        meetingId: String,
        requestId: String,
        reason: String,
    ): Boolean {
        // All three values go through JsonPrimitive, so quotes or control characters in reason are
        // escaped in the output.
        val payload = buildJsonObject {
            put("kind", JsonPrimitive("PA_SKIP"))
            put("request_id", JsonPrimitive(requestId))
            put("reason", JsonPrimitive(reason))
        }
        return sendText(meetingId, payload.toString())
    }

    // -- internal frame dispatch -----------------------------------------

    suspend fun sendFrame(meetingId: String, frame: Any): Result<Unit> {
        // Encoding, session lookup and send share one try, so any of them yields a logged
        // Result.failure and never throws to the caller, except on cancellation.
        val result = try {
            // Each supported type is encoded with its own serializer; any other type fails before
            // the session is looked up.
            val text = when (frame) {
                is CSRaiseHandFrame -> MeetingJson.encodeToString(CSRaiseHandFrame.Companion.serializer(), frame)
                is CSRoomAudioChunkFrame -> MeetingJson.encodeToString(CSRoomAudioChunkFrame.Companion.serializer(), frame)
                is CSPlainKindFrame -> MeetingJson.encodeToString(CSPlainKindFrame.Companion.serializer(), frame)
                is CSPauseFrame -> MeetingJson.encodeToString(CSPauseFrame.Companion.serializer(), frame)
                is CSRoomPingFrame -> MeetingJson.encodeToString(CSRoomPingFrame.Companion.serializer(), frame)
                else -> error("Unsupported frame type ${frame.javaClass}")
            }
            // A frame is encoded before the wait, so an encoding error fails at once instead of
            // after up to 2.5 s.
            val session = sessionFor(meetingId)
                ?: error("no live meeting room session for $meetingId")
            session.send(text)
            Result.success(Unit)
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Result.failure(t)
        }
        // Every failure is logged here, so callers may ignore the Result.
        result.exceptionOrNull()?.let { Timber.e(it, "MeetingRoomClient send failed") }
        return result
    }

    suspend fun sendText(meetingId: String, text: String): Boolean {
        // The session is read under the lock but sent on outside it, so a slow send never holds up
        // registration or other senders.
        val session = mutex.withLock { sessions[meetingId] } ?: return false
        val result = try {
            session.send(text)
            Result.success(Unit)
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Result.failure(t)
        }
        result.exceptionOrNull()?.let { Timber.e(it, "MeetingRoomClient PA send failed") }
        // Returns true only when the send did not throw.
        return result.isSuccess
    }

    /**
     * Returns the active session, or waits up to 2.5 s for the handshake of a
     * reconnecting socket. Returns null when no session shows up in time.
     */
    suspend fun sessionFor(meetingId: String): DefaultClientWebSocketSession? {
        val pending = mutex.withLock {
            // This non-local return exits sessionFor directly from inside the inline withLock
            // block, with the lock released, when a session is already live.
            sessions[meetingId]?.let { return it }
            CompletableDeferred<DefaultClientWebSocketSession>().also {
                // Waiters for the same meeting queue in arrival order and are all completed
                // together by registerSession.
                pendingSessions.getOrPut(meetingId) { ArrayDeque() }.addLast(it)
            }
        }
        try {
            // Null means no handshake finished within 2.5 s.
            return withTimeoutOrNull(2_500L) { pending.await() }
        } finally {
            // A completed deferred was already removed by registerSession together with its whole
            // queue; only timed-out or cancelled waiters still need removing.
            if (!pending.isCompleted) {
                // NonCancellable lets the cleanup take the lock even when this call is ending
                // through cancellation, so no stale deferred stays in the queue.
                withContext(NonCancellable) {
                    mutex.withLock { pendingSessions[meetingId]?.remove(pending) }
                }
            }
        }
    }

    companion object {
        /**
         * ignoreUnknownKeys lets DTO decoding accept frames that carry extra fields, and isLenient
         * lets it accept looser JSON syntax.
         */
        private val MeetingJson = Json {
            ignoreUnknownKeys = true; isLenient = true
        }

        // Reconnect backoff: 1 s doubled per failed attempt (at most
        // MAX_BACKOFF_STEPS doublings), capped at MAX_BACKOFF_MS.
        private const val INITIAL_BACKOFF_MS = 1_000L
        private const val MAX_BACKOFF_MS = 30_000L
        /**
         * Bounds the shift in runConnectionLoop; MAX_BACKOFF_MS already clips from the sixth
         * failure on, so this value mainly keeps the shifted value small.
         */
        private const val MAX_BACKOFF_STEPS = 6

        // -- parser ----------------------------------------------------------

        fun parseFrame(text: String): MeetingEvent? = runCatching<MeetingEvent?> {
            // Any exception inside this block, such as malformed JSON or calling jsonPrimitive on
            // an array or object, is caught by the outer runCatching and turns the frame into
            // null.
            val obj = MeetingJson.parseToJsonElement(text) as? JsonObject ?: return@runCatching null
            // Kind is read from "kind", falling back to "type", and upper-cased, so "turn_granted"
            // and "TURN_GRANTED" match the same branch; with both absent, kind is null and the
            // frame falls to the else branch.
            val kind = (obj["kind"] ?: obj["type"])?.jsonPrimitive?.contentOrNull?.uppercase()

            // Integer fields are read as doubles and truncated, so 2.9 becomes 2. TIME_BUDGET
            // reads the content as text, so quoted numbers such as "42" are also accepted there.
            // toBooleanStrictOrNull accepts only exact lower-case true or false and otherwise
            // falls back to the default.
            when (kind) {
                "AGENT_AUDIO_CHUNK" ->
                    MeetingEvent.TranscriptChunk(
                        speakerId = obj["speaker_id"].stringOrNull().orEmpty(),
                        seq = obj["seq"]?.jsonPrimitive?.doubleOrNull?.toInt() ?: 0,
                        pcmB64 = obj["pcm_b64"].stringOrNull().orEmpty(),
                        endOfTurn = obj["end_of_turn"]?.jsonPrimitive?.booleanOrNull ?: false,
                    )

                "TURN_GRANTED" ->
                    MeetingEvent.ParticipantChanged(
                        speakerId = obj["speaker_id"].stringOrNull().orEmpty(),
                        agendaItemId = obj["agenda_item_id"].stringOrNull(),
                    )

                "TIME_BUDGET" ->
                    MeetingEvent.TurnStarted(
                        remainingSec = obj["remaining_sec"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toInt() ?: 0,
                        budgetSec = obj["budget_sec"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toInt() ?: 0,
                        elapsedSec = obj["elapsed_sec"]?.jsonPrimitive?.content?.toDoubleOrNull()?.toInt() ?: 0,
                        warning = obj["warning"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false,
                        cause = CauseReason.from(obj["cause"].stringOrNull()),
                        // metered defaults to true when absent.
                        metered = obj["metered"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: true,
                        paused = obj["paused"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: false,
                        pauseLeftSec =
                            obj["pause_left_sec"]?.jsonPrimitive?.doubleOrNull?.toInt(),
                    )

                "PARTIAL_TRANSCRIPT" ->
                    PartialTranscript(
                        obj["speaker_id"].stringOrNull().orEmpty(),
                        obj["text"].stringOrNull().orEmpty(),
                        obj["is_final"]?.jsonPrimitive?.boolean ?: false,
                        obj["ts"]?.jsonPrimitive?.doubleOrNull?.toLong() ?: 0L,
                    )

                "AGENDA_UPDATE" ->
                    MeetingEvent.AgendaUpdate(
                        currentAgendaItemId = obj["current_agenda_item_id"].stringOrNull(),
                        completedItemIds = obj["completed_item_ids"]?.jsonArray
                            ?.mapNotNull { it.jsonPrimitive.contentOrNull }
                            ?.toImmutableList() ?: persistentListOf(),
                    )

                "WRAP_UP" ->
                    WrapUpReason.from(obj["reason"].stringOrNull())?.let {
                        // No event is produced when WrapUpReason.from returns null.
                        MeetingEvent.WrapUp(it)
                    }

                "PA_REQUEST" -> parsePaRequest(text, obj)

                "PA_SUBMIT_ERROR" ->
                    obj["request_id"].stringOrNull()?.let { reqId ->
                        PaSubmitError(
                            reqId,
                            obj["code"].stringOrNull() ?: "",
                        )
                    }

                "ROOM_STATE" -> {
                    // In ROOM_STATE, absent ids become empty strings and absent arrays become
                    // empty lists.
                    val meetingId = obj["meeting_id"].stringOrNull().orEmpty()
                    val ownerId = obj["owner_id"].stringOrNull().orEmpty()
                    // Array entries that are not objects are skipped instead of failing the whole
                    // frame.
                    val attendees = obj["attendees"]?.jsonArray?.mapNotNull {
                        (it as? JsonObject)?.let { item -> parseAttendee(item) }
                    }?.toImmutableList() ?: persistentListOf()
                    val agenda = obj["agenda"]?.jsonArray?.mapNotNull {
                        (it as? JsonObject)?.let { item -> parseAgendaItem(item) }
                    }?.toImmutableList() ?: persistentListOf()
                    // userSlotPending is false when the field is absent or is not a boolean.
                    MeetingEvent.RoomState(
                        meetingId = meetingId,
                        ownerId = ownerId,
                        attendees = attendees,
                        agenda = agenda,
                        currentSpeakerId = obj["current_speaker_id"].stringOrNull(),
                        currentAgendaItemId = obj["current_agenda_item_id"].stringOrNull(),
                        userSlotPending = obj["user_slot_pending"]?.jsonPrimitive?.booleanOrNull ?: false,
                    )
                }

                "HAND_RAISED" -> MeetingEvent.HandRaised(
                    raiserId = obj["raiser_id"].stringOrNull().orEmpty(),
                    raised = obj["raised"]?.jsonPrimitive?.boolean ?: false,
                )

                "PONG" -> null

                "ERROR" -> parseError(obj)

                "USER_TURN_ENDPOINT" -> MeetingEvent.UserTurnEnd

                "USER_TURN_EMPTY" -> MeetingEvent.UserTurnEmpty(
                    regranted = obj["regranted"]?.jsonPrimitive?.content?.toBooleanStrictOrNull() ?: true,
                )

                "MEETING_ENDED" -> MeetingEndedEvent2(
                    obj["reason"].stringOrNull().orEmpty(),
                    obj["cause"].stringOrNull(),
                )

                "GOAL_PROGRESS" -> MeetingEvent.GoalProgress(
                    goals = obj["goals"]?.jsonArray
                        ?.mapNotNull { (it as? JsonObject)?.let { item -> parseGoalItem(item) } }
                        ?.toImmutableList() ?: persistentListOf(),
                    newlyAchievedIds = obj["newly_achieved_ids"]?.jsonArray
                        ?.mapNotNull { it.jsonPrimitive.contentOrNull }
                        ?.toImmutableList() ?: persistentListOf(),
                )

                "CREW_PROGRESS" -> MeetingEvent.CrewProgress(
                    joined = obj["joined"]?.jsonPrimitive?.doubleOrNull?.toInt() ?: 0,
                    total = obj["total"]?.jsonPrimitive?.doubleOrNull?.toInt() ?: 0,
                )

                "PRONUNCIATION_RESULT" ->
                    runCatching {
                        // Decodes the whole frame text as a DTO; a failure is logged here and
                        // yields null, so the outer parse-failed log is not written.
                        PronunciationTurnReceived(
                            MeetingJson.decodeFromString(PronunciationDto.Companion.serializer(), text).toDomain(),
                        )
                    }.onFailure { Timber.e(it, "MeetingRoomClient pron-result parse failed") }
                        .getOrNull()

                "PRONUNCIATION_QUOTA_STATUS" ->
                    runCatching {
                        // Same pattern as the pronunciation result: a decode failure logs and
                        // drops only this frame.
                        QuotaUpdated(
                            MeetingJson.decodeFromString(PronunciationQuotaDto.Companion.serializer(), text).toPronunciationQuota(),
                        )
                    }.onFailure { Timber.e(it, "MeetingRoomClient pron-quota parse failed") }
                        .getOrNull()

                "VOICE_TRANSPORT" -> MeetingEvent.VoiceTransport(
                    state = parseVoiceState(obj["state"].stringOrNull() ?: ""),
                    reason = obj["reason"].stringOrNull(),
                )

                else -> {
                    // Unknown kinds are logged and skipped, so new server frame types do not break
                    // the connection; PONG, by contrast, is dropped without a log.
                    Timber.i("MeetingRoomClient dropping kind=$kind")
                    null
                }
            }
        }.getOrElse { e ->
            Timber.e(e, "MeetingRoomClient parse failed")
            // Any parse failure is logged and yields null, so the read loop in connectOnce keeps
            // running.
            null
        }

        /** Non-empty string content of a primitive, or null for absent, null, empty or object values. */
        private fun JsonElement?.stringOrNull(): String? {
            // A JsonArray passes this check, and jsonPrimitive then throws, which parseFrame's
            // runCatching turns into a dropped frame.
            if (this == null || this is JsonObject) return null
            // JsonNull yields null here, and an empty string is also treated as absent.
            val value = jsonPrimitive.contentOrNull
            return if (value != null && value.isNotEmpty()) value else null
        }

        private fun parsePaRequest(text: String, obj: JsonObject): MeetingEvent? {
            // The full frame text is decoded as a DTO; any failure falls through to the request_id
            // fallback below.
            val parsed = runCatching { MeetingJson.decodeFromString(PaRequestDto.Companion.serializer(), text).toModel(null) }
                .onFailure { Timber.e(it, "MeetingRoomClient PA_REQUEST parse failed") }
                .getOrNull()
            // A fully decoded request becomes PaRequested.
            if (parsed != null) return PaRequested(parsed)
            val reqId = obj["request_id"].stringOrNull() ?: return null
            // When the DTO fails but a request_id is present, PaUnreadable still lets the caller
            // answer that request; without an id the frame yields no event.
            return PaUnreadable(reqId)
        }

        private fun parseError(obj: JsonObject): MeetingEvent {
            val code = obj["code"].stringOrNull().orEmpty()
            // Only the exact lower-case code "rate_limited" maps to FrameRateLimited; any other
            // code becomes a ServerError.
            if (code == "rate_limited") return FrameRateLimited
            val message = obj["message"].stringOrNull().orEmpty()
            return MeetingEvent.ServerError(code = code, message = message)
        }

        /**
         * Matching ignores case; an unknown or empty state, for example a VOICE_TRANSPORT frame
         * with no "state" field, maps to CONNECTING.
         */
        private fun parseVoiceState(state: String): VoiceTransportState =
            when (state.uppercase()) {
                "CONNECTED" -> VoiceTransportState.CONNECTED
                "RECONNECTING" -> VoiceTransportState.RECONNECTING
                "DROPPED" -> VoiceTransportState.DROPPED
                "CAP_REACHED" -> VoiceTransportState.CAP_REACHED
                else -> VoiceTransportState.CONNECTING
            }

        private fun parseAttendee(obj: JsonObject): Attendee {
            val id = obj["id"].stringOrNull().orEmpty()
            // Matching ignores case; a missing or unrecognised kind gives SpeakerKind.UNKNOWN.
            val kind = when (obj["kind"].stringOrNull()?.lowercase()) {
                "user" -> SpeakerKind.USER
                "agent" -> SpeakerKind.AGENT
                else -> SpeakerKind.UNKNOWN
            }
            // displayName stays null when the field is absent or empty.
            return Attendee(id = id, kind = kind, displayName = obj["display_name"].stringOrNull())
        }

        private fun parseAgendaItem(obj: JsonObject): AgendaItem {
            // userSlot is true only for the exact text "true", whether it arrives as a JSON
            // boolean or as a string.
            return AgendaItem(
                id = obj["id"].stringOrNull().orEmpty(),
                title = obj["title"].stringOrNull().orEmpty(),
                userSlot = obj["user_slot"]?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull() ?: false,
            )
        }

        /**
         * Returns null when id or text is missing or empty, which makes mapNotNull in
         * GOAL_PROGRESS skip that goal.
         */
        private fun parseGoalItem(obj: JsonObject): GoalItem? {
            val id = obj["id"].stringOrNull() ?: return null
            val text = obj["text"].stringOrNull() ?: return null
            return GoalItem(
                id = id, text = text,
                custom = obj["source"].stringOrNull().equals("CUSTOM", ignoreCase = true),
                achieved = obj["achieved"]?.jsonPrimitive?.contentOrNull?.toBooleanStrictOrNull() ?: false,
                evidence = obj["evidence"].stringOrNull(),
            )
        }
    }
}
