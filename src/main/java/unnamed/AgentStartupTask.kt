package unnamed

import android.text.format.DateUtils
import com.fennolor.aimatee.core.voice.CallHistoryEntry
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/** A past call with the agent on its profile: how long ago it started and its length as mm:ss. */
data class PastCallItem(val callId: String, val startedAgo: String, val duration: String, val flagged: Boolean)

/**
 * Loads the agent's past calls from the call history (filesDir/call_history), newest first, into
 * [AgentViewModel.panelState]; a file that does not decode is skipped.
 */
class AgentStartupTask(
    private val vm: AgentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        val store = vm.voiceController
        val serializer = CallHistoryEntry.Companion.serializer()
        val files = File(store.context.filesDir, "call_history").listFiles { f -> f.name.endsWith(".json") }.orEmpty()
        val rows = files.mapNotNull { file ->
            runCatching { store.json.decodeFromString(serializer, file.readText()) }
                .onFailure { Timber.e(it, "CallHistoryStore decode failed file=%s", file.name) }.getOrNull()
        }.filter { it.agentId == vm.agentId }.sortedByDescending { it.startedAtEpochMillis }.map { entry ->
            val sec = entry.durationSec.coerceAtLeast(0)
            PastCallItem(
                entry.callId,
                DateUtils.getRelativeTimeSpanString(entry.startedAtEpochMillis, now, 60000L).toString(),
                String.format("%02d:%02d", sec / 60, sec % 60),
                false,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (vm.panelState as MutableStateFlow<PastCallsState>).value = PastCallsState(rows.toImmutableList(), false)
    }
}
