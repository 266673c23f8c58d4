package unnamed

import io.ktor.client.HttpClientConfig

/**
 * Build facts the HTTP client reads: debug builds log bodies and send platform and version
 * headers; customize blocks run last on the client's config.
 */
class ClientConfig(
    val isDebug: Boolean = false,
    val platformName: String = "ANDROID",
    val appVersion: String = "",
    val customize: List<HttpClientConfig<*>.() -> Unit> = emptyList(),
)
