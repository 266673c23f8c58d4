/*
 * Draws the coworker DM screen from a CoworkerDmViewModel, either the one passed in or one from
 * Koin keyed by agentId, threadId and persona. It collects the view model's state flows (thread
 * state, recording, forget, error, paywall and report outcomes) and rebuilds the top bar, the
 * message list, the notices and the composer from them. Only two pieces of state stay local: which
 * bubble has its actions open and which message is being reported. Taps go straight back to the
 * view model, and recording first checks the microphone permission and asks for it when it is
 * missing.
 */
@file:JvmName("ColorMapper")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * A DM with a coworker (CoworkerDmRoute): the thread with the coworker's presence and typing, text send,
 * unsend (which forgets what the thread taught), translate and report, and voice memos recorded on the mic
 * and uploaded with their transcript; a cap reached shows the upgrade prompt ([onUpgrade] with its source).
 */
@Composable
fun CoworkerDmScreen(
    agentId: String,
    threadId: String,
    persona: String,
    onBack: () -> Unit,
    onAgentProfile: (String, String) -> Unit,
    onVoiceCall: (String) -> Unit,
    onUpgrade: (String) -> Unit,
    viewModel: CoworkerDmViewModel?,
) {
    // A passed-in view model wins. Otherwise koinViewModel supplies one, with the three ids as
    // parameters in this order.
    val vm = viewModel ?: koinViewModel<CoworkerDmViewModel>(parameters = { parametersOf(agentId, threadId, persona) })
    val state by vm.uiState.collectAsState()
    val recording by vm.isRecording.collectAsState()
    val forgot by vm.forgetOutcome.collectAsState()
    val error by vm.error.collectAsState()
    val paywall by vm.paywallError.collectAsState()
    val paywallText by vm.paywallMessage.collectAsState()
    val reported by vm.reportOutcome.collectAsState()
    // Only one bubble is expanded at a time. openId holds its message id, and tapping the open
    // bubble again sets it back to null.
    var openId by remember { mutableStateOf<String?>(null) }
    var reporting by remember { mutableStateOf<ThreadMessage?>(null) }
    val context = LocalContext.current
    // Recording starts only if the user grants the permission. A denial does nothing.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) vm.startRecording()
    }
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    val scroll = rememberScrollState()
    @Suppress("UNCHECKED_CAST")
    val messages = state.messages as List<ThreadMessage>
    // Keyed on the message count, so it scrolls to the bottom when a message is added or removed,
    // but not when one changes in place.
    LaunchedEffect(messages.size) { scroll.scrollTo(scroll.maxValue) }

    Column(Modifier.fillMaxSize().background(colors.background.asColor())) {
        ChatTopBar(state.nameCaps, state.presenceLabelCaps, stringResource(R.string.chat_back), onBack) {
            TextButton(onClick = { onVoiceCall(agentId) }) { Text(stringResource(R.string.chat_call)) }
            TextButton(onClick = { onAgentProfile(agentId, persona) }) { Text(stringResource(R.string.chat_inbox_profile)) }
        }
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(scroll)) {
            // The loading notice sits above any messages already shown rather than replacing them.
            if (state.phase == CoworkerPhase.Loading) ChatNotice(stringResource(R.string.dms_chat_loading), null, {})
            if (state.daySeparatorCaps.isNotBlank()) {
                Text(state.daySeparatorCaps, Modifier.padding(12.dp), style = styles.labelSmall, color = colors.textTertiary.asColor())
            }
            for (message in messages) {
                // A bubble counts as the user's own when its speaker is AgentSender. Own bubbles
                // can offer unsend, and all others get translate and report.
                val mine = message.speaker == AgentSender
                val actions = buildList {
                    // Unsend is offered only once a message has finished sending, did not fail and
                    // is not already unsent. Choosing it also closes the bubble.
                    if (mine && !message.sending && !message.sendFailed && !message.isUnsent) {
                        add(BubbleAction(stringResource(R.string.chat_dm_unsend), true, { vm.unsay(message); openId = null }, 0))
                    }
                    if (!mine) {
                        add(BubbleAction(stringResource(R.string.chat_translate), true, { vm.translate(message) }, 4))
                        add(BubbleAction(stringResource(R.string.chat_report), true, { reporting = message }, 0))
                    }
                }
                // Up to two notes go under the bubble: the translated text when translation holds
                // a ParticipantEntry, and the not-sent label for a failed send. listOfNotNull
                // drops whichever note is absent.
                ChatBubble(
                    text = message.text,
                    mine = mine,
                    time = message.timestampLabel,
                    notes = listOfNotNull(
                        (message.translation as? ParticipantEntry)?.translation?.translatedText,
                        if (message.sendFailed) stringResource(R.string.chat_not_sent) else null,
                    ),
                    expanded = openId == message.messageId,
                    onToggle = { openId = if (openId == message.messageId) null else message.messageId },
                    actions = actions,
                )
            }
        }
        // Picking a reason sends the report and clears reporting, which closes the reason list.
        // Cancel only clears it.
        reporting?.let { target ->
            ReportReasons(onPick = { reason -> vm.report(target, reason); reporting = null }, onCancel = { reporting = null })
        }
        // reported has three states: null shows nothing, true shows a confirmation and false shows
        // a danger notice.
        when (reported) {
            true -> ChatNotice(stringResource(R.string.chat_reported), null, {})
            false -> ChatNotice(stringResource(R.string.chat_report_failed), null, {}, danger = true)
            null -> Unit
        }
        // The notice shows the forget failure text, or the forgotten text filled with
        // outcome.count.
        forgot?.let { outcome ->
            ChatNotice(
                if (outcome.failed) stringResource(R.string.chat_dm_forget_failed) else stringResource(R.string.chat_dm_forgotten, outcome.count),
                null, {},
            )
        }
        // The upgrade button passes the view model's paywall source, or VOICE when it has none,
        // and then calls dismissPaywall. The text falls back to the voice-quota message when
        // paywallMessage is null.
        if (paywall != null) {
            ChatNotice(paywallText ?: stringResource(R.string.coworker_dm_voice_quota_paywall_message), stringResource(R.string.chat_upgrade), {
                onUpgrade(vm.paywallSource ?: "VOICE")
                vm.dismissPaywall()
            })
        }
        // The error notice's cancel button calls dismissError.
        error?.let { ChatNotice(it.message, stringResource(R.string.chat_cancel), vm::dismissError, danger = true) }
        if (state.voiceQuotaLabel.isNotBlank()) {
            Text(state.voiceQuotaLabel, Modifier.padding(horizontal = 12.dp), style = styles.caption, color = colors.textSecondary.asColor())
        }
        ChatComposer(
            draft = state.composerDraft,
            hint = stringResource(R.string.chat_message_hint),
            sendLabel = stringResource(R.string.chat_send),
            enabled = state.composerEnabled,
            onDraftChange = vm::updateDraft,
            onSend = vm::sendText,
        ) {
            // While recording, the button stops and sends the memo. Otherwise it records at once
            // if RECORD_AUDIO is already granted, or requests the permission and leaves the
            // launcher callback to start recording.
            TextButton(onClick = {
                when {
                    recording -> vm.stopAndSendVoiceMemo()
                    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED ->
                        vm.startRecording()
                    else -> micPermission.launch(Manifest.permission.RECORD_AUDIO)
                }
            }) { Text(stringResource(if (recording) R.string.chat_dm_stop else R.string.chat_dm_record)) }
        }
    }
}
