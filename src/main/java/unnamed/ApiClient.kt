/*
 * Builds one Ktor HTTP client on the OkHttp engine with timeouts, JSON bodies, JSON websocket
 * frames and default headers taken from the request context. In debug it also adds logging.
 * Failures go through the error handler, which calls handleAuthError. The customize blocks are
 * applied last. Helper methods add a bearer token to a request and turn relative paths into HTTP
 * or websocket URLs on one base URL.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ApiClient(
    internal val tokenProvider: TokenStore,
    private val clientConfig: ClientConfig,
    private val sessionStore: RequestContext,
    internal val errorHandler: ErrorHandler,
) {
    // A setting whose default is the production host; runs and tests point it at a local server.
    private val baseUrl: String = System.getProperty("aimatee.baseUrl") ?: "https://api.service.example"

    internal val client: HttpClient = HttpClient(OkHttp.create()) {
        install(HttpTimeout) {
            // Debug adds one millisecond to the connect and socket timeouts, for example 30001
            // instead of 30000. The request timeout is 60000 in both cases.
            connectTimeoutMillis = (if (clientConfig.isDebug) 30_001 else 30_000).toLong()

            requestTimeoutMillis = (if (clientConfig.isDebug) 60_000 else 60_000).toLong()

            socketTimeoutMillis = (if (clientConfig.isDebug) 60_001 else 60_000).toLong()
        }

        install(ContentNegotiation) {
            json(json)
        }

        install(WebSockets) {

            // Websocket frames use the same lenient Json as REST bodies, so both channels parse
            // input the same way.
            contentConverter = KotlinxWebsocketSerializationConverter(json)
        }

        defaultRequest {
            contentType(ContentType.Application.Json)
            header("X-Correlation-Id", sessionStore.correlationId)
            if (clientConfig.isDebug) {
                header("X-Platform", clientConfig.platformName)
                header("X-App-Version", clientConfig.appVersion)
            }
            // Language "en" with currency "EUR" gives "en,EUR". An empty currency gives "en". An
            // empty language with "EUR" gives ",EUR". If both are empty, the header is left out.
            buildString {
                append(sessionStore.language)
                if (sessionStore.currency.isNotEmpty()) {
                    append(",")
                    append(sessionStore.currency)
                }
            }
                .takeIf { it.isNotEmpty() }
                ?.let { header("X-Client-Locales", it) }
        }

        // Logging is installed only in debug, at ALL level.
        if (clientConfig.isDebug) {
            install(Logging) {
                level = LogLevel.ALL
            }
        }

        // The handler gets this config builder and a callback that passes each failure's cause and
        // request to handleAuthError.
        errorHandler.install(this) { cause, request -> handleAuthError(cause, request) }
        // These blocks run after all the settings above, in list order.
        clientConfig.customize.forEach { configure -> configure() }
    }

    /**
     * A null token adds no header, so the request is sent without authorization.
     */
    internal fun addAuthorizationHeader(builder: HttpRequestBuilder) {
        val token = tokenProvider.currentToken()
        if (token != null) {
            builder.header(HttpHeaders.Authorization, "Bearer $token")
        }
    }

    internal fun buildHttpUrl(path: String): String {
        val cleanPath = path.removePrefix("/")
        return baseUrl.trimEnd('/') + "/" + cleanPath
    }

    internal fun buildWebSocketUrl(path: String): String {
        val cleanPath = path.removePrefix("/")
        val wsBase = baseUrl.trimEnd('/')
            .let { base ->

                if (base.startsWith("https://")) "wss://" + base.removePrefix("https://")
                else if (base.startsWith("http://")) "ws://" + base.removePrefix("http://")
                else base
            }
        return wsBase + "/" + cleanPath
    }

    companion object {

        /**
         * This lives in the companion and is built lazily, so every ApiClient shares one instance.
         */
        val json: Json by lazy { Json { isLenient = true } }
    }
}
