/*
 * Streams agent runtime states into one shared map keyed by agent slug, with a presence websocket
 * held open only while someone collects. HTTP state fetches fill the map, and per-agent flows
 * filter it down to one value. Subscribing to an agent adds its id to a pending set. The set is
 * refetched in full on every socket connect, and the socket's agent-added frames add new ids.
 * `maintainSocket` reconnects with exponential backoff until its coroutine is cancelled.
 */
package unnamed

import timber.log.Timber

import com.fennolor.aimatee.data.dto.AgentRuntimeDto
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.get
import io.ktor.http.encodeURLPath
import io.ktor.http.encodeURLQueryComponent
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import java.util.concurrent.ConcurrentHashMap

class AgentPresenceStreamClient(
    private val endpoints: ApiClient,
    private val tokenSource: TokenStore
) {

    /**
     * The scope hosts the shared upstream on IO, and the SupervisorJob keeps one failed child from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _agentStates = MutableStateFlow<Map<String, ToggleEvent>>(emptyMap())

    /**
     * A concurrent set, because subscribers and the socket coroutine both add to it; adding an id
     * twice has no effect.
     */
    private val pendingAgentIds = ConcurrentHashMap.newKeySet<String>()

    /** Agent states, with the presence socket kept alive while anyone collects. */
    val agentFlow: SharedFlow<Map<String, ToggleEvent>> = channelFlow {
        // The socket runs as a child of the channel flow, so it is cancelled once sharing stops, 5
        // s after the last subscriber leaves.
        launch { maintainSocket() }
        _agentStates.collect { send(it) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(5_000), replay = 0)

    /**
     * One agent's state: observing it keeps the presence socket up, adds the agent to the pending
     * ids (refetched on every connect) and fetches its state unless already known.
     */
    fun agentFlow(agentId: String): Flow<ToggleEvent> = agentFlow
        .onSubscription {
            pendingAgentIds.add(agentId)
            // Not forced, so a new subscriber does not refetch an agent that is already in the
            // map.
            fetchAgentState(agentId, force = false)
            // The shared flow replays nothing, so the known state is handed over first.
            emit(_agentStates.value)
        }
        .mapNotNull { it[agentId] }
        .distinctUntilChanged()

    /** Force-refetches the state of every pending agent. */
    suspend fun seedAgents() {
        // Fetches run one after another over a snapshot of the set taken when the loop starts.
        for (agentId in pendingAgentIds.toList()) fetchAgentState(agentId, force = true)
    }

    /** Keeps the presence socket connected while the caller is active, reconnecting with backoff. */
    suspend fun maintainSocket() {
        var failureCount = 0
        // Last text frame handled, kept across reconnects so repeats are dropped.
        var lastFrame: String? = null
        // Only cancellation ends this loop; connection errors fall through to the backoff delay.
        while (currentCoroutineContext().isActive) {
            val token = tokenSource.currentToken()
            // Without a token it polls every second and does not count a failure.
            if (token.isNullOrBlank()) {
                delay(1_000)
                continue
            }
            // Holds a `System.nanoTime` value, which is converted to milliseconds after the
            // session ends.
            val connectedAtMs = System.nanoTime()
            try {
                connectSocket(token) { text ->
                    if (text == lastFrame) return@connectSocket
                    lastFrame = text
                    // A null result drops the frame; otherwise `first` is the payload and `second`
                    // is its kind.
                    val parsed = text.parseNonCollectionWsFrame() ?: return@connectSocket
                    if (parsed.second == WsFrameKind.AGENT_ADDED) {
                        try {
                            val event = wsPayloadJson.decodeFromString<AgentPresenceEventDto>(
                                parsed.first.toString()
                            )
                            if (event.type == "agent" && event.action == "added") {
                                pendingAgentIds.add(event.slug)
                                fetchAgentState(event.slug, force = true)
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so the loop can stop, while any other
                            // decode error is swallowed so one bad frame does not end the session.
                            throw e
                        } catch (_: Throwable) {}
                    }
                }
                // A session that stayed up long enough resets the backoff.
                if ((System.nanoTime() - connectedAtMs) / 1_000_000L >= STABLE_CONNECTION_MS) {
                    failureCount = 0
                } else {
                    // A session shorter than the threshold counts as a failure even if the server
                    // closed it normally.
                    failureCount++
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                failureCount++
                Timber.w(e, "AgentPresenceStreamClient socket drop (attempt=%d)", failureCount)
            }
            if (!currentCoroutineContext().isActive) break
            // The shift is clamped to the range 0 to 6 and the result is capped at 30 s. For
            // example, 0 or 1 failures give 1 s, 3 gives 4 s, and 7 or more give 64 s, which is
            // capped to 30 s.
            val backoff = (1_000L shl (failureCount - 1).coerceAtMost(6).coerceAtLeast(0))
                .coerceAtMost(30_000L)
            delay(backoff)
        }
    }

    private suspend fun connectSocket(token: String, onFrame: suspend (String) -> Unit) {
        val path = "/agents/${"AIMATEE".encodeURLPath()}/presence"
        val url = endpoints.buildWebSocketUrl(path) + "?token=${token.encodeURLQueryComponent()}"
        Timber.d("AgentPresenceStreamClient connecting\u2026")
        endpoints.client.webSocket(url) {
            // Every pending agent is refetched on each connect, before any frame is read, so
            // states that changed while disconnected are picked up.
            seedAgents()
            // When the server closes the socket, the loop ends and `webSocket` returns normally.
            for (frame in incoming) {
                if (frame !is Frame.Text) continue
                onFrame(frame.readText())
            }
        }
    }

    /** Fetches an agent's runtime state into the map; skipped when already known unless [force]. */
    private suspend fun fetchAgentState(agentSlug: String, force: Boolean) {
        if (!force && agentSlug in _agentStates.value) return
        try {
            val runtime = endpoints.client.get(
                endpoints.buildHttpUrl("/agents/${agentSlug.encodeURLPath()}/state")
            ) {
                endpoints.addAuthorizationHeader(this)
            }.body<AgentRuntimeDto>().toModel()
            // The check is repeated inside `update` because a forced fetch may have stored a value
            // in the meantime, and an unforced result never overwrites an existing entry.
            _agentStates.update { current ->
                if (force || runtime.agentSlug !in current) {
                    current + (runtime.agentSlug to runtime)
                } else current
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Transient failure — the socket's `added` frame is the backstop.
            Timber.e(e, "AgentPresenceStreamClient seed(%s) failed — waiting for a socket frame", agentSlug)
        }
    }

    companion object {
        /**
         * Sessions lasting at least this long reset the backoff counter.
         */
        private const val STABLE_CONNECTION_MS = 5_000L
    }
}
