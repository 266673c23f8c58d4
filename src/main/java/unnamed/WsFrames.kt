package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

/** Reads the payloads of WebSocket frames, which carry more fields than a payload class names. */
val wsPayloadJson: Json = Json { ignoreUnknownKeys = true; isLenient = true }

/** The `kind` of a WebSocket frame the presence socket acts on. */
enum class WsFrameKind {
    AGENT_ADDED,
}

/**
 * Reads a text frame that holds one JSON object (not an array of them) as the object and its
 * `kind`; null for a frame that is not such an object or has a kind not in [WsFrameKind].
 */
fun String.parseNonCollectionWsFrame(): Pair<JsonElement, WsFrameKind>? {
    val root = runCatching { wsPayloadJson.parseToJsonElement(this) }.getOrNull() as? JsonObject ?: return null
    val kind = root["kind"]?.jsonPrimitive?.contentOrNull?.uppercase(Locale.ROOT) ?: return null
    return WsFrameKind.entries.firstOrNull { it.name == kind }?.let { root to it }
}
