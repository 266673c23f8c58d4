package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/** One call's stream in VoiceCallStreamClient: its events, the scope and job of its reconnect loop, and its holders. */
internal class StreamEntry(
    val out: MutableSharedFlow<VoiceCallEvent>,
    val scope: CoroutineScope,
    val job: Job,
) {
    var count: Int = 1
}

private val SECRET_QUERY = Regex("""([?&](?:token|access_token|key)=)[^&#]*""", RegexOption.IGNORE_CASE)

/** The URL with the values of its token-like query parameters replaced, for logging. */
fun String.redactSecrets(): String = replace(SECRET_QUERY, "$1***")
