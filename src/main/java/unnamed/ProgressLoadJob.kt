/*
 * Runs one long-lived ChatViewModel job, chosen by variant: a delayed error clear, a delayed send
 * cancel, collectors that pass presence, memory, inbox or current-user streams to StateCollector
 * kinds 0 to 3, or the thread pipeline. The thread pipeline combines the current thread's messages
 * with senderRole, merges them into viewModel.messages through showThread and publishes the UI
 * state. State flows are written with compare-and-set loops, which re-read the value and try again
 * when another writer changed it in between.
 */
package unnamed

import com.fennolor.aimatee.core.util.formatTimestampRelative
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

// Long-running jobs of a ChatViewModel; the variant picks which one runs.
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class ProgressLoadJob(
    private val variant: Int,
    private val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the job runs entirely in execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        when (variant) {
            0 -> {
                // After four seconds the error message is cleared; the loop repeats the
                // compareAndSet until no other writer changed the value between read and write.
                delay(4000L)
                val errorState = viewModel.errorMessage as MutableStateFlow<String?>
                while (true) {
                    val value = errorState.value
                    if (errorState.compareAndSet(value, null)) {
                        // Publishing after the clear makes the combined UI state reflect the
                        // removed error.
                        viewModel.publishUiState()
                        break
                    }
                }
            }
            1 -> {
                // catch only logs a warning, so a failing presence stream ends this job instead of
                // propagating.
                val presence = viewModel.observeAgentPresence.invoke("aimatee") as Flow<Any?>
                presence.catch { e -> Timber.w(e, "Aimatee presence stream unavailable") }
                    .collect(StateCollector(viewModel, 0) as FlowCollector<Any?>)
            }
            2 -> {
                // flatMapLatest cancels the memory stream of the previous role whenever senderRole
                // changes.
                val roleFlow = (viewModel.senderRole as MutableStateFlow<String>)
                    .flatMapLatest { role -> viewModel.observeAllMemory.invoke(role) as Flow<Any?> }
                roleFlow.catch { e -> Timber.e(e, "Memory stream failed (reveal beats)") }
                    .collect(StateCollector(viewModel, 1) as FlowCollector<Any?>)
            }
            3 -> {
                val threadId = viewModel.threadId as MutableStateFlow<String?>
                // filterNotNull holds the pipeline until a thread id exists, and
                // distinctUntilChanged keeps an unchanged id from restarting the message stream.
                val threadFlow = threadId.filterNotNull().distinctUntilChanged()
                    .flatMapLatest { id -> viewModel.observeMessages.invoke(id) as Flow<List<Message>> }
                val senderRole = viewModel.senderRole as MutableStateFlow<String>
                // combine emits once both flows have a value, then again on each change of either.
                val combined = combine(threadFlow, senderRole) { list, role -> list to role }
                val stepped = combined.onEach { (list, role) -> showThread(list, role) }
                // Any failure resubscribes the whole chain after two seconds, up to three times; a
                // fourth failure reaches the catch below and ends the job.
                val retried = stepped.retry(3) { delay(2000L); true }
                val logged = retried.catch { e -> Timber.e(e, "AimateeChat stream exhausted retries") }
                // Collecting here only drives the chain.
                logged.collect { }
            }
            4 -> {
                // After sixty seconds the pending send is cancelled through
                // ChatViewModel.cancelSend.
                delay(60000L)
                ChatViewModel.cancelSend(viewModel)
            }
            5 -> {
                val inbox = viewModel.observeInbox.invoke("user") as Flow<Any?>
                inbox.catch { e -> Timber.e(e, "Inbox stream failed while resolving Aimatee thread id") }
                    .collect(StateCollector(viewModel, 2) as FlowCollector<Any?>)
            }
            else -> {
                val currentUser = viewModel.observeCurrentUser.invoke(Unit) as Flow<Any?>
                currentUser.catch { e -> Timber.e(e, "observeCurrentUser failed in AimateeChat VM") }
                    .collect(StateCollector(viewModel, 3) as FlowCollector<Any?>)
            }
        }
    }

    /**
     * Shows the thread's messages from the server: the check-in greeting stays first, then the
     * server's messages, then the local ones (optimistic, reveals) the server does not hold yet.
     */
    private fun showThread(remote: List<Message>, role: String) {
        // One reference time is read so every relative timestamp in this batch is computed from
        // the same instant.
        val now = (viewModel.nowMillis.invoke() as Number).toLong()
        val mapped = remote.map { m -> toThreadMessage(m, role, now) }
        // Holding client ref ids as well lets a server copy replace its optimistic local message:
        // a local "tmp-1" is dropped once a server message carries clientRefId "tmp-1".
        val ids = remote.mapTo(HashSet()) { it.messageId } + remote.mapNotNull { it.clientRefId }
        val messages = viewModel.messages as MutableStateFlow<List<ThreadMessage>>
        // The lambda runs again on each failed attempt; existing messages whose ids are in the new
        // set are replaced by the fresh mapped versions, and others stay after them.
        messages.compareAndSetLoop { current ->
            val (checkins, local) = current.partition { it.messageId.startsWith("checkin-") }
            (checkins + mapped + local.filter { it.messageId !in ids }).toImmutableList()
        }
        (viewModel.threadState as MutableStateFlow<LoadState2>).value = LoadState2.Ready
        viewModel.publishUiState()
        // The first load of a thread marks it read and brings in its stored translations.
        val threadId = viewModel.threadId.value as String?
        if (threadId != null && viewModel.initialized.compareAndSet(false, true)) {
            // Launching in viewModelScope keeps the sync from blocking this collector.
            viewModel.viewModelScope.launch {
                ThreadSyncCoroutine(viewModel, threadId).run { markRead(); syncTranslations() }
            }
        }
    }

    private fun toThreadMessage(m: Message, role: String, now: Long): ThreadMessage {
        // Voice messages without a transcript and unknown content kinds show empty text.
        val text = when (val c = m.content) {
            is TextContent2 -> c.text
            is SystemContent -> c.text
            is VoiceContent -> c.transcript ?: ""
            else -> ""
        }
        // A message counts as the agent's when its sender id equals the current role; any other
        // sender is shown as a check-in.
        val speaker = if (m.senderId == role) AgentSender else CheckinSender
        return ThreadMessage(
            m.messageId, speaker, text, formatTimestampRelative(m.timestamp, now), m.timestamp, null, null,
            m.shadowBestScore, m.corrections, m.suggestedRewrite, m.replyHint, false, false, false, false,
            persistentListOf<Any>(), m.senderId, null, 0,
        )
    }

    /**
     * update may run several times, so it must have no side effects.
     */
    private inline fun <T> MutableStateFlow<T>.compareAndSetLoop(update: (T) -> T) {
        while (true) {
            val value = this.value
            if (compareAndSet(value, update(value))) return
        }
    }
}
