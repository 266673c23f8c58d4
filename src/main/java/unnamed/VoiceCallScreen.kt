/*
 * The voice call screen and its private parts: VoiceCallScreen collects the controller's state
 * flow and redraws from each new VoiceCallState, while all actions (start, retry, mute, captions,
 * switch, end) go back to the same controller. Two effects drive the call: one starts it once per
 * controller, after the microphone check, and one turns an ended phase into the summary
 * navigation. The phase and startError together choose the status text, which notice shows and
 * whether the call controls show. Java callers find these functions on ChatComposables, shared
 * with the other files of that name.
 */
@file:JvmMultifileClass
@file:JvmName("ChatComposables")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The voice call with [agentId] (VoiceCallRoute): the call starts when the screen opens (after the
 * microphone permission is asked), shows who speaks, the time and the live captions, and offers
 * mute, captions, switch to text and hang-up. An ended call opens its summary ([onCallSummary]);
 * with no voice minutes left the limit shows with its upgrade prompt ([onUpgrade]). A null
 * [onSwitchToText] goes back after switching, a null [viewModel] is the graph's for this agent.
 */
@Composable
fun VoiceCallScreen(
    agentId: String,
    persona: String,
    onCallSummary: (String) -> Unit,
    onBack: () -> Unit,
    onSwitchToText: (() -> Unit)?,
    onUpgrade: () -> Unit,
    modifier: Modifier?,
    viewModel: VoiceCallController?,
) {
    // A passed-in controller is used as given; otherwise Koin supplies one built with agentId and
    // then persona as its parameters.
    val vm = viewModel ?: koinViewModel<VoiceCallController>(parameters = { parametersOf(agentId, persona) })
    val state by vm.state.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val context = LocalContext.current
    // The dialog's answer is not read: startCall runs whether the permission was granted or
    // refused.
    val askMicrophone = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { vm.startCall() }
    // Keyed on vm, so this runs once per controller. The guard skips the start when the call
    // already has an id or a start already failed, so a screen that comes back over the same
    // controller does not start a second call.
    LaunchedEffect(vm) {
        if (vm.currentState().callId == null && vm.currentState().startError == null) {
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            if (granted) vm.startCall() else askMicrophone.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    val phase = state.phase
    // Runs again on each new phase value. A blank call id (no call was ever created) or a switch
    // to text keeps the summary from opening.
    LaunchedEffect(phase) {
        if (phase is EndedPhase && phase.callId.isNotBlank() && !state.switchingToText) onCallSummary(phase.callId)
    }
    // An empty or whitespace-only agent name falls back to the resource text; this name is also
    // used in the status line and in the captions.
    val name = state.agentName.ifBlank { stringResource(R.string.voice_agent_fallback_name) }
    Column(
        (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor()).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.meta_back), color = colors.accent.asColor()) }
        }
        Spacer(Modifier.height(24.dp))
        Text(name, style = type.titleLarge, color = colors.textPrimary.asColor())
        Text(callStatus(state, name), style = type.body, color = colors.textSecondary.asColor())
        // The timer stays hidden until the first second. For example, 125 seconds shows as 02:05;
        // minutes are not capped, so 3600 seconds shows as 60:00.
        if (state.elapsedSeconds > 0) {
            Text(
                "%02d:%02d".format(state.elapsedSeconds / 60, state.elapsedSeconds % 60),
                style = type.label,
                color = colors.textTertiary.asColor(),
            )
        }
        Spacer(Modifier.height(16.dp))
        SpeakingLevel(vm)
        Spacer(Modifier.height(16.dp))
        val start = state.startError
        when {
            // Branch order sets priority: the limit, then busy, then other errors, then a dropped
            // transport. waitForReset is true only for a limit phase outside the free tier. A
            // QuotaInfo message, when present, replaces both built-in texts.
            phase is LimitReachedPhase || start is QuotaInfo ->
                VoiceLimit(phase is LimitReachedPhase && !phase.freeTier, (start as? QuotaInfo)?.message, state.callId, onUpgrade, onCallSummary)
            // retryAfterSec is filled into the text as a number of seconds.
            start is BusyInfo -> RetryNotice(stringResource(R.string.voice_call_busy, start.retryAfterSec), vm)
            start is ErrorInfo -> RetryNotice(start.message, vm)
            phase is DroppedPhase -> RetryNotice(stringResource(R.string.voice_call_status_dropped), vm)
        }
        // The newest lines keep their height; older ones that don't fit are cut at the top.
        Column(Modifier.weight(1f).fillMaxWidth().clipToBounds().wrapContentHeight(Alignment.Bottom, unbounded = true)) {
            // With captions off the weighted area stays empty but keeps its space, so the buttons
            // below do not move.
            if (state.captionsOn) Captions(state, name)
        }
        // The controls show only while the phase is not terminal and no start has failed; a failed
        // start shows only its notice.
        if (!VoiceCallController.isTerminal(phase) && start == null) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The label names the next action: while the mic is on it offers mute.
                OutlinedButton(onClick = vm::toggleMute) {
                    Text(stringResource(if (state.micEnabled) R.string.voice_call_mute else R.string.voice_call_unmute))
                }
                OutlinedButton(onClick = vm::toggleCaptions) {
                    Text(stringResource(if (state.captionsOn) R.string.voice_call_captions_on else R.string.voice_call_captions_off))
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The switch is passed to the controller before leaving, with an empty handoff (no
                // draft). The ended-phase effect above skips the summary while switchingToText is
                // set.
                TextButton(onClick = {
                    vm.switchToText(TextHandoff())
                    (onSwitchToText ?: onBack)()
                }) { Text(stringResource(R.string.voice_call_switch_to_text), color = colors.accent.asColor()) }
                // The screen does not navigate here; the summary can open only through the phase
                // effect.
                Button(
                    onClick = { vm.endCall("user") },
                    colors = ButtonDefaults.buttonColors(containerColor = colors.danger.asColor()),
                ) { Text(stringResource(R.string.voice_call_end), color = colors.onAccent.asColor()) }
            }
        }
    }
}

/**
 * Starting and connecting share one text, and the agent-speaking text names the agent. Any phase
 * not listed here shows its label(): the class name without "Phase".
 */
@Composable
private fun callStatus(state: VoiceCallState, name: String): String = when (val phase = state.phase) {
    StartingPhase, ConnectingPhase -> stringResource(R.string.voice_call_status_connecting)
    ListeningPhase -> stringResource(R.string.voice_call_status_listening)
    UserSpeakingPhase -> stringResource(R.string.voice_call_status_user_speaking)
    ThinkingPhase -> stringResource(R.string.voice_call_status_thinking)
    AgentSpeakingPhase -> stringResource(R.string.voice_call_status_agent_speaking, name)
    is EndedPhase -> stringResource(R.string.voice_call_status_ended)
    is DroppedPhase -> stringResource(R.string.voice_call_status_dropped)
    is LimitReachedPhase -> stringResource(R.string.voice_call_limit_title)
    else -> phase.label()
}

/** The user's loudness while they speak, as a bar. */
@Composable
private fun SpeakingLevel(vm: VoiceCallController) {
    // The level is scaled by 4 and clamped to the bar. For example, 0.1 fills 0.4 of the 160 dp
    // bar (64 dp); 0.25 or more fills the whole bar, and a negative level leaves it empty.
    val level by vm.inputLevel.collectAsState()
    val colors = LocalAppColors.current
    Box(Modifier.width(160.dp).height(6.dp).background(colors.surfaceVariant.asColor(), RoundedCornerShape(3.dp))) {
        Box(
            Modifier.fillMaxWidth((level * 4f).coerceIn(0f, 1f)).height(6.dp)
                .background(colors.micRecording.asColor(), RoundedCornerShape(3.dp)),
        )
    }
}

/** The last lines said in the call, each with its speaker. */
@Composable
private fun Captions(state: VoiceCallState, name: String) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val you = stringResource(R.string.voice_call_you)
    // Only final, non-blank transcript lines count, so lines that are still growing never show.
    val lines = state.transcript.filterIsInstance<PartialTranscriptEvent>().filter { it.isFinal && it.text.isNotBlank() }
    // At most the 4 newest lines show.
    for (line in lines.takeLast(4)) {
        // Any author other than USER is labelled with the agent's name.
        val speaker = if (line.kind == MessageAuthor.USER) you else name
        Text("$speaker: ${line.text}", style = type.body, color = colors.textPrimary.asColor(), modifier = Modifier.padding(vertical = 4.dp))
    }
}

/** The voice minutes ran out: the limit, the upgrade prompt and, for a call that ran, its summary. */
@Composable
private fun VoiceLimit(
    waitForReset: Boolean,
    message: String?,
    callId: String?,
    onUpgrade: () -> Unit,
    onCallSummary: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        Modifier.fillMaxWidth().background(colors.surface.asColor(), RoundedCornerShape(16.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.voice_call_limit_title), style = type.titleMedium, color = colors.textPrimary.asColor())
        Text(
            message ?: stringResource(if (waitForReset) R.string.voice_call_limit_body else R.string.voice_call_limit_body_free),
            style = type.body,
            color = colors.textSecondary.asColor(),
        )
        Spacer(Modifier.height(12.dp))
        Button(onClick = onUpgrade) { Text(stringResource(R.string.voice_call_upgrade)) }
        // The summary link needs a call id that is not blank, so a start that never created a call
        // shows only the upgrade button.
        if (!callId.isNullOrBlank()) {
            TextButton(onClick = { onCallSummary(callId) }) { Text(stringResource(R.string.voice_call_open_summary)) }
        }
    }
}

/**
 * The message shows in the danger color; the retry button calls retryStart on the same controller.
 */
@Composable
private fun RetryNotice(message: String, vm: VoiceCallController) {
    val colors = LocalAppColors.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, style = WeekFocalStyleLocal.LOCAL.current.body, color = colors.danger.asColor())
        TextButton(onClick = vm::retryStart) { Text(stringResource(R.string.meta_retry)) }
    }
}
