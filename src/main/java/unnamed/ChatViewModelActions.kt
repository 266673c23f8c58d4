@file:JvmName("ChatViewModelActions")
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** The meta chat screen's actions on [ChatViewModel], beside the view model's own [ChatViewModel.sendDraft]. */

/** The composer's text changed. */
fun ChatViewModel.updateDraft(text: String) {
    (draftText as MutableStateFlow<String>).value = text
    publishUiState()
}

/**
 * A drill prompt the route hands over fills the composer, only while it is empty; sending it unchanged
 * counts as sending the previous draft.
 */
fun ChatViewModel.restoreDraft(text: String) {
    if (text.isBlank() || (draftText.value as String).isNotEmpty()) return
    (draftText as MutableStateFlow<String>).value = text
    previousDraft = text.trim()
    publishUiState()
}

/** A quick-reply chip sends its text as the draft. */
fun ChatViewModel.sendQuickReply(reply: QuickReply) {
    (draftText as MutableStateFlow<String>).value = reply.text
    sendDraft()
}

/** Sends a failed message again: its kept text goes back through [ChatViewModel.sendDraft] in its place. */
fun ChatViewModel.retryFailed(messageId: String) {
    val text = failedMessages.remove(messageId) as String? ?: return
    (messages as MutableStateFlow<List<ThreadMessage>>).update { list ->
        list.filterNot { it.messageId == messageId }.toImmutableList()
    }
    (draftText as MutableStateFlow<String>).value = text
    previousDraft = text
    incrementAttempts()
    sendDraft()
}

/** Reports a message (POST /moderation/report); [ChatViewModel.selectedThreadId] then holds whether it went through. */
fun ChatViewModel.reportMessage(message: ThreadMessage, reason: ReportReason) {
    viewModelScope.launch { ReportContentSuspendLambda(this@reportMessage, reason, message, "").run() }
}

/** Translates a message into the learner's language and shows it under the message. */
fun ChatViewModel.translateMessage(message: ThreadMessage) {
    viewModelScope.launch {
        translationService.translate(message.messageId, null)
            .onSuccess { translation ->
                (participantsById as MutableStateFlow<Map<String, ParticipantInfo>>).update {
                    it + (message.messageId to ParticipantEntry(translation))
                }
                publishUiState()
            }
            .onFailure { e -> Timber.w(e, "Translation failed for %s", message.messageId) }
    }
}
