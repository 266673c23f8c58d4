package unnamed

import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The send [ChatViewModel.sendDraft] starts: [text] goes to [threadId] with the optimistic message's
 * id as its client reference, so the thread stream replaces that message with the server's copy.
 * A failure marks the optimistic message failed, keeps its text for a retry, and shows the error
 * for four seconds. [sameAsPreviousDraft] tells a resend of the last failed text.
 */
@Suppress("UNCHECKED_CAST")
class SendDraftTask(
    private val viewModel: ChatViewModel,
    private val threadId: String,
    private val text: String,
    private val sameAsPreviousDraft: Boolean,
    private val optimistic: ThreadMessage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.sendMessage(SendText(threadId, text, optimistic.messageId))
        ChatViewModel.cancelSend(viewModel)
        val sendState = viewModel.sendState as MutableStateFlow<SendState>
        result.onSuccess {
            viewModel.failedMessages.remove(optimistic.messageId)
            sendState.value = SendState.Idle
            (viewModel.quotaReached as MutableStateFlow<Boolean>).value = false
        }.onFailure { e ->
            Timber.w(e, "AimateeChat send failed (resend=%s)", sameAsPreviousDraft)
            val failed = ThreadMessage.copy(optimistic, null, null, 0x4 or 0x20000)
            val messages = viewModel.messages as MutableStateFlow<List<ThreadMessage>>
            while (true) {
                val value = messages.value
                val next = value.map { if (it.messageId == optimistic.messageId) failed else it }.toImmutableList()
                if (messages.compareAndSet(value, next)) break
            }
            viewModel.failedMessages[optimistic.messageId] = text
            viewModel.previousDraft = text
            sendState.value = SendState.Failed
            if (e is QuotaExceededException) (viewModel.quotaReached as MutableStateFlow<Boolean>).value = true
            (viewModel.errorMessage as MutableStateFlow<String?>).value = e.message
            scope.launch { ProgressLoadJob(0, viewModel, null).invoke(this) }
        }
        viewModel.publishUiState()
    }
}
