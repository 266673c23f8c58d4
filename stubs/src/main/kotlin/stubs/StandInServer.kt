// Stand-in for the app's backend, which can't be had. A small in-memory Ktor server that answers the REST
// endpoints and WebSockets the app's code calls (see ../shared/JOBS.md section 4), storing what clients send,
// per user, in one process. AI parts (replies, crew text, audio, transcripts, scores) are computed from the input.
//
// It serves the paths of ../shared/JOBS.md section 4 as the app's services call them (JSON; a bearer token on all but
// /auth/google/verify, /auth/magic-link[/consume] and /app/version-check; sockets take ?token=), plus these paths for the
// chat and meeting repositories whose HTTP code is not in the tree (app-side writers use the same):
//   chat      GET /chat/inbox -> [ThreadDto], GET /chat/threads/{id}/messages[?limit=&before=] -> [MessageDto],
//             POST /chat/threads/{id}/messages OutgoingMessageDto -> SendMessageResponse, POST /chat/threads/{id}/read,
//             POST /chat/messages/{id}/unsay, POST /chat/messages/{id}/retry -> SendMessageResponse
//   meetings  GET /meetings -> [MeetingSummaryDto], GET /meetings/{id} -> MeetingDetailDto, POST /meetings and
//             POST /meetings/interview CreateMeetingRequest -> MeetingDetailDto, POST /meetings/{id}/start -> MeetingDetailDto,
//             POST /meetings/{id}/end EndMeetingRequest -> MeetingEndResponseDto, DELETE /meetings/{id},
//             GET /meetings/{id}/review -> MeetingReviewDto, GET /meetings/{id}/transcript -> MeetingTranscriptDto,
//             GET /meetings/{id}/prep-state -> MeetingPrepStateDto, GET /meetings/goal-presets -> MeetingGoalPresetsDto,
//             POST /meetings/goals/suggest GoalSuggestRequestDto -> GoalSuggestResponseDto
//   audio     GET /media/{name} (WAV of voice memos, attempts and TTS lines; the audio_url fields point here)
// Sockets: /chat/stream, /agents/{id}/presence (ChatRoutes.kt), /voice/calls/{id}/stream, /meetings/{id}/room (CallRoutes.kt).
package stubs

import io.ktor.http.*
import io.ktor.http.content.*
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.*
import io.ktor.server.cio.CIO
import io.ktor.server.engine.*
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.*
import io.ktor.server.response.*
import io.ktor.server.routing.*
import io.ktor.server.websocket.*
import io.ktor.utils.io.toByteArray
import io.ktor.websocket.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.*
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds

class StandInServer(private val requestedPort: Int = 0) {
    /** Caps per plan tier ("FREE", "PRO", "CAREER"); tests may replace entries to reach a cap quickly. */
    val planCaps: MutableMap<String, Caps> = ConcurrentHashMap(DEFAULT_CAPS)
    /** Answers of GET /app/version-check. */
    @Volatile var latestVersionCode = 8
    @Volatile var minSupportedVersionCode = 1
    /** False: POST /auth/magic-link answers 501 (magic-link sign-in not offered), for tests. */
    @Volatile var magicLinkAvailable = true
    /** True: GET /pronunciation/config offers the on-device engine and its model (PronModels.kt), for tests. */
    @Volatile var clientEngine = false

    internal val lock = Any()
    internal val users = LinkedHashMap<String, User>()          // by user id
    internal val sessions = HashMap<String, String>()           // bearer token -> user id
    internal val magicLinks = HashMap<String, MagicLink>()      // one-time token -> link
    internal val media = ConcurrentHashMap<String, ByteArray>() // generated and uploaded audio, by name

    private var engine: EmbeddedServer<*, *>? = null
    @Volatile private var boundPort = -1

    val port: Int get() = boundPort.also { check(it > 0) { "server not started" } }
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): StandInServer {
        val server = embeddedServer(CIO, port = requestedPort, host = "127.0.0.1") {
            install(ContentNegotiation) { json(JSON) }
            install(WebSockets) { pingPeriod = 15.seconds; timeout = 60.seconds; maxFrameSize = Long.MAX_VALUE }
            routing { module() }
        }
        server.start(wait = false)
        boundPort = runBlocking { server.engine.resolvedConnectors().first().port }
        engine = server
        return this
    }

    fun stop() {
        engine?.stop(100, 1_000)
        engine = null
    }

    /** The newest unconsumed magic-link token mailed to [email], for tests (the server also prints it). */
    fun magicLinkToken(email: String): String? = synchronized(lock) {
        magicLinks.entries.lastOrNull { it.value.email.equals(email, true) && !it.value.used }?.key
    }

    private fun Routing.module() {
        accountRoutes(this); chatRoutes(this); practiceRoutes(this); callRoutes(this)
        wavRoute("/media/{name}") { _, call -> call.parameters["name"]?.let { media[it] } }
    }

    internal fun userFor(token: String?): User? = synchronized(lock) { token?.let { sessions[it] }?.let { users[it] } }
    private fun bearer(c: ApplicationCall) = c.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
    internal fun newSession(user: User): String = ("sess-" + UUID.randomUUID().toString().replace("-", "")).also { sessions[it] = user.id }

    /** Registers [path] for [method]; [handler] runs under the store lock and returns the JSON body (null or Unit: ok). */
    internal fun Route.on(method: HttpMethod, path: String, auth: Boolean = true, handler: Ctx.() -> Any?) = route(path, method) {
        handle {
            val c = call
            val token = bearer(c)
            var status = HttpStatusCode.OK
            val body: JsonElement = try {
                val input = readInput(c)
                synchronized(lock) {
                    val user = userFor(token)
                    if (auth && user == null) fail(401, "unauthorized")
                    (c.request.queryParameters["tz"] ?: c.request.queryParameters["tz_offset_minutes"])?.toIntOrNull()?.let { user?.tz = it }
                    val ctx = Ctx(c, user, token, input)
                    val out = ctx.handler()
                    status = ctx.status
                    ctx.headers.forEach { (k, v) -> c.response.header(k, v) }
                    if (out == null || out == Unit) obj("ok" to true) else j(out)
                }
            } catch (e: ApiError) { status = e.status; e.body }
            c.respond(status, body)
        }
    }

    /** A GET answering WAV bytes from [find] (null: 404), for a caller with a valid bearer token. */
    internal fun Route.wavRoute(path: String, find: (User, ApplicationCall) -> ByteArray?) = get(path) {
        val user = userFor(bearer(call))
        val bytes = user?.let { synchronized(lock) { find(it, call) } }
        if (bytes != null) call.respondBytes(bytes, ContentType.parse("audio/wav"))
        else call.respond(if (user == null) HttpStatusCode.Unauthorized else HttpStatusCode.NotFound,
            obj("error" to if (user == null) "unauthorized" else "not_found"))
    }

    private suspend fun readInput(c: ApplicationCall): Input {
        if (c.request.contentType().match(ContentType.MultiPart.Any)) {
            val form = HashMap<String, String>(); val files = HashMap<String, ByteArray>()
            c.receiveMultipart(formFieldLimit = 64L * 1024 * 1024).forEachPart { part ->
                if (part is PartData.FormItem) form[part.name.orEmpty()] = part.value
                if (part is PartData.FileItem) files[part.name.orEmpty()] = part.provider().toByteArray()
                part.release()
            }
            return Input(JsonObject(emptyMap()), form, files)
        }
        // Only a declared body is read: CIO would wait for the peer to close on a bodiless "Connection: close" DELETE.
        val h = c.request.headers
        val declared = (h[HttpHeaders.ContentLength]?.toLongOrNull() ?: 0) > 0 || h[HttpHeaders.TransferEncoding] != null
        val text = if (declared) runCatching { c.receiveText() }.getOrDefault("") else ""
        if (text.isBlank()) return Input(JsonObject(emptyMap()), emptyMap(), emptyMap())
        return Input(runCatching { JSON.parseToJsonElement(text).jsonObject }.getOrNull() ?: fail(400, "bad_request"), emptyMap(), emptyMap())
    }

    /** A WebSocket route (?token=) whose handshake is refused with a status (401, 404, 409) when [check] says so. */
    internal fun Route.socket(path: String, check: (ApplicationCall, User) -> Pair<Int, String>?,
                              handler: suspend DefaultWebSocketServerSession.(User, Conn) -> Unit) = route(path) {
        install(createRouteScopedPlugin("WsGuard$path") {
            onCall { call ->
                val user = userFor(call.request.queryParameters["token"])
                val refusal = if (user == null) 401 to "unauthorized" else synchronized(lock) { check(call, user) }
                if (refusal != null) call.respond(HttpStatusCode.fromValue(refusal.first), obj("error" to refusal.second))
            }
        })
        webSocket {
            val user = userFor(call.request.queryParameters["token"]) ?: return@webSocket
            val conn = Conn()
            val writer = launch {
                runCatching {
                    for (m in conn.out) {
                        if (m is String) outgoing.send(Frame.Text(m))
                        else { close(CloseReason(CloseReason.Codes.NORMAL, "$m")); break }
                    }
                }
            }
            try { handler(user, conn) } finally { conn.out.close(); writer.join() }
        }
    }
}

internal val GET = HttpMethod.Get
internal val POST = HttpMethod.Post
internal val PATCH = HttpMethod.Patch
internal val DELETE = HttpMethod.Delete

/** The caps of one plan; null means unlimited. */
data class Caps(val messagesMonthly: Int?, val voiceSecondsDaily: Int, val meetingsWeekly: Int, val meetingSeconds: Int,
                val warmupsDaily: Int, val cardsDaily: Int, val shadowingMonthly: Int?, val shadowingPerLine: Int,
                val pronunciationSecondsMonthly: Int?, val freeCancelsMonthly: Int, val paidFeatures: Boolean)

val DEFAULT_CAPS = mapOf("FREE" to Caps(150, 1200, 2, 900, 1, 20, 30, 3, 300, 1, false),
    "PRO" to Caps(null, 3600, 10, 1800, 1, 100, 500, 5, 3600, 3, true), "CAREER" to Caps(null, 7200, 20, 2700, 1, 200, null, 8, null, 5, true))

internal class MagicLink(val email: String, val expiresAtMs: Long, var used: Boolean = false)
internal class Input(val body: JsonObject, val form: Map<String, String>, val files: Map<String, ByteArray>)
internal class ApiError(val status: HttpStatusCode, val body: JsonObject) : Exception(body.toString())

/** Throws an error reply: {"error": code, ...extra}. */
internal fun fail(status: Int, error: String, vararg extra: Pair<String, Any?>): Nothing = failWith(status, obj("error" to error, *extra))
internal fun failWith(status: Int, body: JsonObject): Nothing = throw ApiError(HttpStatusCode.fromValue(status), body)

/** What a REST handler sees: the caller, the parsed body and the call's parameters; it may set status and headers. */
internal class Ctx(val call: ApplicationCall, val user: User?, val token: String?, val input: Input) {
    var status: HttpStatusCode = HttpStatusCode.OK
    val headers = HashMap<String, String>()
    val u: User get() = user!!
    val body: JsonObject get() = input.body
    fun path(name: String): String = call.parameters[name].orEmpty()
    fun query(name: String): String? = call.request.queryParameters[name]
    fun created() { status = HttpStatusCode.Created }
}

/** One open socket: frames are queued (never blocking the store lock) and written by the socket's own coroutine. */
internal class Conn {
    val out = Channel<Any>(Channel.UNLIMITED)
    /** What the client announced in its first frame (CAPABILITIES), and the seq of its last AUDIO_CHUNK (PaRequests.kt). */
    var capabilities: List<String> = emptyList(); var seq: Int? = null
    fun send(frame: JsonObject) { out.trySend(frame.toString()) }
    fun close(reason: String) { out.trySend(object { override fun toString() = reason }) }
}

/** Reads the socket's text frames until it closes, handing each JSON object to [onFrame]. */
internal suspend fun DefaultWebSocketServerSession.readFrames(onFrame: (JsonObject) -> Unit) {
    for (frame in incoming) (frame as? Frame.Text)?.let { runCatching { JSON.parseToJsonElement(it.readText()) }.getOrNull() }
        ?.let { onFrame(it as? JsonObject ?: obj("items" to it)) }
}
