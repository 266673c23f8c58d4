package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/** The first frame on a meeting room socket: the client's capabilities (e.g. pa_client_v1 when it scores on the device). */
internal fun encodeCapabilities(capabilities: List<String>): String = buildJsonObject {
    put("kind", JsonPrimitive("CAPABILITIES"))
    put("capabilities", JsonArray(capabilities.map { JsonPrimitive(it) }))
}.toString()

/** [url] with the values of its token-like query parameters replaced, for logging. */
internal fun redactSecrets(url: String): String = url.redactSecrets()
