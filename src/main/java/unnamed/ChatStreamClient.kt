package unnamed

import io.ktor.client.plugins.websocket.webSocket
import io.ktor.http.encodeURLQueryComponent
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
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class ChatStreamClient(
    val client: ApiClient,
    val config: TokenProvider
) {
    /**
     * SupervisorJob keeps the scope usable after a launched job fails, so start can launch again.
     */
    val type: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With replay 0, values emitted while nobody collects are lost; up to 128 can wait for slow
     * collectors.
     */
    val outbox = MutableSharedFlow<Any>(replay = 0, extraBufferCapacity = 128)
    val sender: SharedFlow<Any> = outbox.asSharedFlow()

    val running = AtomicBoolean(false)
    var job: Job? = null

    companion object Companion {
        private const val TAG = "ChatStreamClient"
        private const val BASE_BACKOFF_MS = 1_000L
        private const val MAX_BACKOFF_MS = 30_000L
    }

    // ── Lifecycle ──────────────────────────────────────────────────────

    fun start() {
        synchronized(this) {
            // The flag and the lock together ensure at most one reconnect loop runs.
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
        var attemptHash: Int = 0

        while (coroutineContext.isActive) {
            // Read on every pass so a reconnect uses the newest token.
            val token = config.token
            if (token.isNullOrBlank()) {
                // No token yet; check again shortly.
                delay(1_000L)
                continue
            }

            try {
                openSocket(token)
                // After a clean close the next wait is the base 1s.
                attemptHash = 0 // Reset attempts after a clean disconnect
            } catch (e: CancellationException) {
                // Rethrown so stop() ends the loop instead of it being logged as a dropped socket.
                throw e
            } catch (e: Throwable) {
                Logger.warn(e, "$TAG socket dropped (attempt=${++attemptHash})")
            }

            if (!coroutineContext.isActive) {
                return
            }

            // Exponential backoff: 1s doubled per failed attempt, capped at 30s
            val shift = (attemptHash - 1).coerceAtMost(6).coerceAtLeast(0)
            // Attempt 1 waits 1000ms, attempt 3 4000ms, attempt 5 16000ms; attempt 6 gives
            // 32000ms, capped to 30000ms.
            val backoff = (BASE_BACKOFF_MS shl shift).coerceAtMost(MAX_BACKOFF_MS)

            // Wait before reconnecting
            delay(backoff)
        }
    }

    private suspend fun openSocket(token: String) {
        // The token is URL-encoded so characters such as & or = cannot break the query string.
        val path = "${client.url("/chat/stream")}?token=${token.encodeURLQueryComponent()}"

        Logger.info("$TAG connecting\u2026")

        client.httpClient.webSocket(urlString = path) {
            ChatStreamClientSession(this, this@ChatStreamClient).run()
        }
    }
}
