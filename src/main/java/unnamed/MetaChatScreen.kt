/*
 * Draws the AI-mate chat from a ChatViewModel. UiState is collected as Compose state, and each
 * message becomes a ChatBubble with its notes and actions, while notices, quick-reply chips and
 * the composer sit beneath the scrolling thread. User actions (retry, translate, report, quick
 * reply, draft edits, send) go straight back as view-model calls. Two remembered values stay local
 * to the composable: the id of the tapped-open bubble and the message being reported. A failed
 * bubble offers retry only while failedTextOf still finds its text in the view model's
 * failedMessages.
 */
@file:JvmMultifileClass
@file:JvmName("ChatComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The AI-mate chat (AimateeChatRoute): the thread with the daily check-in, quick replies, the draft and
 * send, retry of a failed message, translate and report on the mate's messages, and the upgrade prompt once
 * the plan's message cap refuses a send. A [drillPrompt] fills the empty composer.
 */
@Composable
fun MetaChatQuotaPaywall(
    drillPrompt: String,
    threadId: String,
    onBack: () -> Unit,
    onOpenCoworkerDm: (String, String) -> Unit,
    onVoiceCall: (String) -> Unit,
    onUpgrade: () -> Unit,
    onPracticeCard: (String) -> Unit,
    modifier: Modifier?,
    viewModel: ChatViewModel?,
) {
    // A passed-in view model wins; otherwise Koin supplies one, with threadId as its parameter.
    val vm = viewModel ?: koinViewModel<ChatViewModel>(parameters = { parametersOf(threadId) })
    @Suppress("UNCHECKED_CAST")
    val state by (vm.uiStateFlow as kotlinx.coroutines.flow.StateFlow<UiState>).collectAsState()
    val reportDone by vm.selectedThreadIdFlow.collectAsState()
    // The id of the single bubble opened by tap, or null when none is open; opening another closes
    // the first.
    var openId by remember { mutableStateOf<String?>(null) }
    // The message whose report-reason picker is showing, or null when no picker is shown.
    var reporting by remember { mutableStateOf<ThreadMessage?>(null) }
    // Keyed on drillPrompt, so the draft is restored once per prompt value rather than on every
    // recomposition.
    LaunchedEffect(drillPrompt) { vm.restoreDraft(drillPrompt) }
    val colors = LocalAppColors.current
    val scroll = rememberScrollState()
    // Reruns whenever the message count changes, jumping the thread to its bottom.
    LaunchedEffect(state.messages.size) { scroll.scrollTo(scroll.maxValue) }

    Column((modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        ChatTopBar(
            title = state.headerTitle ?: stringResource(R.string.chat_aimatee_title),
            subtitle = state.headerStatus,
            backLabel = stringResource(R.string.chat_back),
            onBack = onBack,
        ) {
            TextButton(onClick = { onVoiceCall("aimatee") }) { Text(stringResource(R.string.chat_call)) }
        }
        // weight(1f) gives the thread all height left over, keeping the notices, chips and
        // composer below it on screen.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scroll)) {
            when {
                // The loading notice shows only while nothing is listed; an empty, non-loading
                // thread shows the hint instead, and a non-empty thread shows neither.
                state.state == LoadState2.Loading && state.messages.isEmpty() ->
                    ChatNotice(stringResource(R.string.meta_chat_loading), null, {})
                state.messages.isEmpty() -> ChatNotice(stringResource(R.string.meta_chat_empty_hint), null, {})
            }
            for (message in state.messages) {
                val mine = message.speaker == AgentSender
                // Requires both the failure flag and kept text, since retryFailed needs the stored
                // text to resend.
                val failed = message.sendFailed && failedTextOf(vm, message) != null
                val actions = buildList {
                    if (failed) add(BubbleAction(stringResource(R.string.meta_retry), true, { vm.retryFailed(message.messageId) }, 4))
                    // Messages drawn as mine, and those whose ids start with "checkin-", get
                    // neither translate nor report.
                    if (!mine && !message.messageId.startsWith("checkin-")) {
                        add(BubbleAction(stringResource(R.string.chat_translate), true, { vm.translateMessage(message) }, 4))
                        add(BubbleAction(stringResource(R.string.chat_report), true, { reporting = message }, 0))
                    }
                }
                // Notes hold the translated text when the translation is a ParticipantEntry, plus
                // a "not sent" line on failure. A failed bubble stays expanded whatever openId is.
                ChatBubble(
                    text = message.text,
                    mine = mine,
                    time = message.timestampLabel,
                    notes = listOfNotNull(
                        (message.translation as? ParticipantEntry)?.translation?.translatedText,
                        if (failed) stringResource(R.string.chat_not_sent) else null,
                    ),
                    expanded = openId == message.messageId || failed,
                    onToggle = { openId = if (openId == message.messageId) null else message.messageId },
                    actions = actions,
                )
            }
        }
        // Picking a reason files the report and closes the picker; cancelling only closes it.
        reporting?.let { target ->
            ReportReasons(onPick = { reason -> vm.reportMessage(target, reason); reporting = null }, onCancel = { reporting = null })
        }
        // True shows the reported notice, false shows a danger notice, and any other value shows
        // nothing.
        when (reportDone) {
            true -> ChatNotice(stringResource(R.string.chat_reported), null, {})
            false -> ChatNotice(stringResource(R.string.chat_report_failed), null, {}, danger = true)
        }
        // While the quota is reached, the upgrade notice replaces any error message.
        if (state.quotaReached) {
            ChatNotice(stringResource(R.string.chat_messages_quota), stringResource(R.string.chat_upgrade), onUpgrade)
        } else {
            state.errorMessage?.let { ChatNotice(it, null, {}, danger = true) }
        }
        // Each chip sends its reply through sendQuickReply; the row is omitted when there are no
        // replies.
        if (state.quickReplies.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (reply in state.quickReplies) {
                    AssistChip(onClick = { vm.sendQuickReply(reply) }, label = { Text(reply.label) })
                }
            }
        }
        // Always enabled; every edit goes to updateDraft, and send goes to sendDraft.
        ChatComposer(
            draft = state.draft,
            hint = stringResource(R.string.chat_message_hint),
            sendLabel = stringResource(R.string.chat_send),
            enabled = true,
            onDraftChange = vm::updateDraft,
            onSend = vm::sendDraft,
        )
    }
}

/** The text a failed send kept for its retry, if the view model still holds it. */
private fun failedTextOf(vm: ChatViewModel, message: ThreadMessage): String? = vm.failedMessages[message.messageId] as String?
