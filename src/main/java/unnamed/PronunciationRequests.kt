package unnamed

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The body of POST /pronunciation/submit: the request id and the client's result JSON, embedded
 * as it is (the same shape as the PA_SUBMIT frame without its kind).
 */
fun buildJsonResponse(requestId: String, resultJson: String): String =
    "{\"request_id\":" + JsonPrimitive(requestId) + ",\"result\":" + resultJson + "}"

/** The error code and message of a failed response's body; both null when it has none. */
suspend fun readErrorBody(e: ResponseException): ErrorBodyFields {
    val body = runCatching { Json.parseToJsonElement(e.response.bodyAsText()) as? JsonObject }.getOrNull()
    fun field(name: String) = (body?.get(name) as? JsonPrimitive)?.contentOrNull
    return ErrorBodyFields(field("error"), field("message"))
}
