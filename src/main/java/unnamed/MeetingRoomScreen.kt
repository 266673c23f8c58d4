/*
 * Renders a live meeting from MeetingActiveViewModel's state and forwards every control to that
 * view model. A scrolling column shows the header, status lines, participants, agenda, goals and
 * transcript, and a control panel is drawn over its bottom edge. The panel's measured height is
 * fed back as the column's bottom padding. An end dialog, opened by the exit button or by back,
 * asks whether to finish with or without review. Leaving the screen is driven only by
 * state.destination, never directly by a click. RoomLine, NotHeard and endReasonText turn state
 * values into text.
 */
@file:JvmName("MeetingRoomUi")

package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The live meeting: the agenda, goals, who is in the room and who has the floor, the transcript
 * with the agents' lines as they speak, and the controls: talk (the microphone's audio goes to the
 * room), raise or lower the hand, pause, pass the turn, nudge, and end, with or without the review.
 * Once ended it leaves for the review ([onWaitingForReview] with the meeting's id) or the calendar
 * ([onCalendar]).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MeetingScreen(
    meetingId: String,
    onCalendar: () -> Unit,
    onWaitingForReview: (String) -> Unit,
    viewModel: MeetingActiveViewModel?,
) {
    // Without an injected view model, Koin supplies one keyed by "meeting-$meetingId" and built
    // with that id, so each meeting id gets its own instance.
    val vm = viewModel ?: koinViewModel<MeetingActiveViewModel>(key = "meeting-$meetingId") { parametersOf(meetingId) }
    // Collection pauses while the lifecycle is below STARTED, so the UI stops reading state in the
    // background.
    val state by vm.state.collectAsStateWithLifecycle()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val context = LocalContext.current
    // Whether the end dialog is shown. The exit button sets it, and back, the scrim and every
    // dialog button change it.
    var endChoiceOpen by remember { mutableStateOf(false) }
    // The controls panel's height: the transcript scrolls to end above it.
    var panelHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Recording starts from here only after the system dialog grants the permission; a denial does
    // nothing.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) vm.startRecording()
    }
    // With RECORD_AUDIO already granted, talking starts at once. Otherwise the permission is
    // requested and the launcher callback above starts recording.
    val talk = {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (granted) vm.startRecording() else micPermission.launch(Manifest.permission.RECORD_AUDIO)
    }
    // Keyed on destination, so navigation runs once for each new destination value. Review
    // forwards the destination's own meeting id, not the screen's meetingId. Any other value,
    // including none, does nothing.
    LaunchedEffect(state.destination) {
        when (val destination = state.destination) {
            is MeetingDestination.Review -> onWaitingForReview(destination.meetingId)
            MeetingDestination.Home -> onCalendar()
            else -> Unit
        }
    }
    // Back never leaves the screen directly. A first press opens the end dialog and a second
    // closes it.
    BackHandler(enabled = true) { endChoiceOpen = !endChoiceOpen }
    Box(Modifier.fillMaxSize().background(colors.background.asColor())) {
        // The bottom padding equals panelHeight, so the last transcript lines can scroll clear of
        // the panel overlaid at the bottom.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).padding(bottom = panelHeight),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(state.kindLabel, style = type.labelMedium, color = colors.textSecondary.asColor())
                    // Shown only when the session reports remaining time. formatClock renders
                    // m:ss; for example, 125 seconds shows as 2:05.
                    state.session.remainingSeconds?.let {
                        Text(stringResource(R.string.meeting_room_time_left, formatClock(it)), style = type.caption)
                    }
                }
                TextButton(onClick = { endChoiceOpen = true }) { Text(stringResource(R.string.meeting_active_exit)) }
            }
            // Shown while the room is not live yet and the meeting has not ended.
            if (!state.roomLive && !state.isEnded()) {
                Text(stringResource(R.string.meeting_room_connecting_a11y), style = type.body, color = colors.textSecondary.asColor())
            }
            state.error?.let { Text(it, style = type.bodySmall, color = colors.danger.asColor()) }
            state.session.endReason?.let { reason ->
                Text(stringResource(endReasonText(reason), 20), style = type.body, color = colors.warning.asColor())
            }
            // Who is in the room; a raised hand shows by the name.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The user's own entry always reads as the localized "you". Others use
                // displayName, or the raw id when that is null. A hand mark is appended for ids in
                // raisedHands, and the current speaker is drawn in the accent colour.
                state.participants.forEach { p ->
                    val name = if (p.role == ParticipantRole.USER) stringResource(R.string.meeting_room_you) else p.displayName ?: p.id
                    val hand = if (p.id in state.raisedHands) " \u270B" else ""
                    val speaking = p.id == state.currentSpeakerId
                    Text(name + hand, style = type.labelMedium,
                        color = (if (speaking) colors.accent else colors.textPrimary).asColor())
                }
            }
            if (state.topics.isNotEmpty()) {
                MeetingSectionHeader(stringResource(R.string.meeting_tiles_agenda_title))
                // Progress counts topicChecklist against topics; for example, 2 checked of 5
                // topics gives (2, 5).
                Text(stringResource(R.string.meeting_tiles_agenda_progress, state.topicChecklist.size, state.topics.size), style = type.caption)
                state.topics.forEach { topic ->
                    val done = topic.id in state.topicChecklist
                    // A done topic gets the check mark even when it is also the active one. The
                    // arrow shows only for an active topic that is not done, and all others get
                    // blank padding.
                    Text((if (done) "\u2713 " else if (topic.id == state.activeTopicId) "\u25B8 " else "  ") + topic.title,
                        style = type.bodySmall, color = (if (done) colors.textTertiary else colors.textPrimary).asColor())
                }
            }
            if (state.goals.isNotEmpty()) {
                // The all-done banner shows only when every goal is achieved; for example, 3 of 3
                // shows all-done, while 2 of 3 shows the count banner with 2 and 3.
                val achieved = state.goals.count { it.achieved }
                MeetingSectionHeader(stringResource(R.string.meeting_goals_title))
                Text(
                    if (achieved == state.goals.size) stringResource(R.string.meeting_goals_banner_all_done)
                    else stringResource(R.string.meeting_goals_banner_title, achieved, state.goals.size),
                    style = type.caption,
                )
                state.goals.forEach { goal ->
                    Text((if (goal.achieved) "\u2713 " else "\u25CB ") + goal.text, style = type.bodySmall)
                }
            }
            MeetingSectionHeader(stringResource(R.string.meeting_review_transcript))
            // Order matters: finished lines come first, then the agents' in-progress bubbles, then
            // the user's partial caption, so live speech always sits at the end.
            state.transcript.forEach { line -> RoomLine(line, vm) }
            state.agentBubbles.forEach { bubble -> RoomLine(bubble.line, vm) }
            state.userPartialCaption?.let { Text(it, style = type.body, color = colors.textSecondary.asColor()) }
            // RETRY and MOVED_ON each show the not-heard title with their own message. With no
            // outcome, nothing is shown.
            when (state.turnOutcome) {
                TurnOutcome.RETRY -> NotHeard(R.string.meeting_room_not_heard_retry)
                TurnOutcome.MOVED_ON -> NotHeard(R.string.meeting_room_not_heard_moved_on)
                null -> Unit
            }
            if (state.awaitingReply) Text(stringResource(R.string.meeting_room_processing_speech), style = type.caption)
            // The your-turn prompt needs both the floor and a meeting that has not ended.
            if (state.userHasFloor() && !state.isEnded()) {
                Text(stringResource(R.string.meeting_room_your_turn), style = type.subtitleStyle, color = colors.accent.asColor())
            }
        }
        // onSizeChanged converts the panel's pixel height to dp and stores it in panelHeight. This
        // recomposes the column's padding whenever the panel's size changes, for example when its
        // FlowRow wraps.
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().onSizeChanged { size -> panelHeight = with(density) { size.height.toDp() } }
                .background(colors.surface.asColor()).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Every control in the panel is gated on the room being live.
            val live = state.isLive()
            // One button serves both directions: while recording it stops (labelled send),
            // otherwise it runs talk. It is also disabled while paused.
            Button(
                onClick = { if (state.isMicRecording) vm.stopRecording() else talk() },
                enabled = live && !state.isPaused,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(if (state.isMicRecording) R.string.meeting_room_send else R.string.meeting_room_talk))
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedButton(onClick = { if (state.isUserHandRaised) vm.lowerHand() else vm.raiseHand() }, enabled = live) {
                    Text(stringResource(if (state.isUserHandRaised) R.string.meeting_room_lower_hand else R.string.meeting_room_raise_hand))
                }
                OutlinedButton(onClick = { vm.setPaused(!state.isPaused) }, enabled = live) {
                    Text(stringResource(if (state.isPaused) R.string.meeting_room_resume else R.string.meeting_room_pause))
                }
                // Passing the turn is enabled only while the user holds the floor.
                OutlinedButton(onClick = vm::cedeTurn, enabled = live && state.userHasFloor()) {
                    Text(stringResource(R.string.meeting_room_cede))
                }
                OutlinedButton(onClick = vm::restartPoke, enabled = live) { Text(stringResource(R.string.meeting_room_poke)) }
            }
        }
        // Tapping the dimmed scrim closes the dialog. The card's empty detectTapGestures consumes
        // taps inside it, so they never reach the scrim's clickable.
        if (endChoiceOpen) {
            Box(Modifier.fillMaxSize().background(colors.overlayColor.asColor()).clickable { endChoiceOpen = false },
                contentAlignment = Alignment.Center) {
                Column(
                    Modifier.padding(24.dp).background(colors.surface.asColor(), RoundedCornerShape(16.dp))
                        .pointerInput(Unit) { detectTapGestures { } }.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(stringResource(R.string.meeting_room_end), style = type.titleMedium)
                    // Both end buttons close the dialog before calling finish with REVIEW or EXIT.
                    // Leaving happens only later, through the destination effect above.
                    Button(onClick = { endChoiceOpen = false; vm.finish(ReviewMode.REVIEW) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.meeting_room_end_review))
                    }
                    OutlinedButton(onClick = { endChoiceOpen = false; vm.finish(ReviewMode.EXIT) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.meeting_room_end_exit))
                    }
                    TextButton(onClick = { endChoiceOpen = false }, modifier = Modifier.align(Alignment.End)) {
                        Text(stringResource(R.string.meeting_picker_cancel))
                    }
                }
            }
        }
    }
}

@Composable
private fun RoomLine(line: TranscriptLine, vm: MeetingActiveViewModel) {
    val type = WeekFocalStyleLocal.LOCAL.current
    val colors = LocalAppColors.current
    // The user's lines are always labelled "you". Agent lines take their name from the view model
    // by persona.
    val speaker = when (val s = line.speaker) {
        TranscriptSpeaker.User -> stringResource(R.string.meeting_room_you)
        is TranscriptSpeaker.Agent -> vm.speakerName(s.persona)
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(speaker, style = type.labelSmall, color = colors.textSecondary.asColor())
        Text(line.text, style = type.body)
    }
}

@Composable
private fun NotHeard(message: Int) {
    Column {
        Text(stringResource(R.string.meeting_room_not_heard_title), style = WeekFocalStyleLocal.LOCAL.current.subtitleStyle)
        Text(stringResource(message), style = WeekFocalStyleLocal.LOCAL.current.bodySmall)
    }
}

/**
 * The when has no else branch, so every MeetingEndReason needs a text. ROOM_CLOSED and OTHER share
 * one message.
 */
private fun endReasonText(reason: MeetingEndReason): Int = when (reason) {
    MeetingEndReason.PAUSED_TOO_LONG -> R.string.meeting_ended_paused_too_long
    MeetingEndReason.TIME_UP_QUOTA -> R.string.meeting_ended_time_quota
    MeetingEndReason.TIME_UP_MAX_LENGTH -> R.string.meeting_ended_time_max
    MeetingEndReason.WRAP_UP_ACCEPTED -> R.string.meeting_ended_wrap_up
    MeetingEndReason.ROOM_CLOSED, MeetingEndReason.OTHER -> R.string.meeting_ended_room_closed
}

/** m:ss. */
private fun formatClock(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
