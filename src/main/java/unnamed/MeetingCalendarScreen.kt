/*
 * Shows the meeting calendar and its two overlays, drawing everything from the view model's
 * calendarState and sending every tap back to the view model or to the navigation callbacks. The
 * screen asks for a refresh once, then lays out a header, a quota row, an error line and three
 * meeting sections in a column. Depending on state flags, the schedule sheet and then the delete
 * confirmation are drawn over that column in the same Box. Later children draw on top, so the
 * confirmation covers the sheet. The sheet only reads the state and calls the view model; the view
 * model owns the draft, the scheduling and the messages.
 */
@file:JvmMultifileClass
@file:JvmName("Ranges")

package unnamed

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel

/**
 * The meeting calendar: today's, upcoming and past meetings, the meeting quota, and the schedule
 * sheet (kind, crew, goal, time, goal presets and suggestions). A row opens the lobby, or the result
 * once the meeting has ended; its delete asks first. [onUpgradeMeetings] and [onUpgradeCustom] open
 * the paywall for the weekly cap and for custom meetings.
 */
@Composable
fun MeetingCalendarScreen(
    onBack: () -> Unit,
    onMeetingLobby: (String) -> Unit,
    onMeetingResult: (String) -> Unit,
    onInboxTab: () -> Unit,
    onSettings: () -> Unit,
    onUpgradeMeetings: () -> Unit,
    onUpgradeCustom: () -> Unit,
    viewModel: MeetingCalendarViewModel?,
) {
    // A view model passed in by the caller is used as is; only a null falls back to the one Koin
    // provides.
    val vm = viewModel ?: koinViewModel<MeetingCalendarViewModel>()
    val state by vm.calendarState.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Keyed on the view model, so refresh runs on first composition and again only if a different
    // instance arrives, not on each recomposition.
    LaunchedEffect(vm) { vm.refresh() }
    Box(Modifier.fillMaxSize().background(colors.background.asColor())) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.meta_back)) }
                Text(stringResource(R.string.meeting_calendar_title), style = type.titleStyle, modifier = Modifier.weight(1f))
                TextButton(onClick = onInboxTab) { Text(stringResource(R.string.meeting_calendar_inbox)) }
                TextButton(onClick = onSettings) { Text(stringResource(R.string.meeting_calendar_settings)) }
            }
            FlowRow(Modifier.fillMaxWidth().padding(horizontal = 16.dp), itemVerticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.meeting_calendar_quota_left, state.remainingQuota),
                    style = type.bodySmall, color = colors.textSecondary.asColor(), modifier = Modifier.weight(1f),
                )
                // The upgrade button appears only after loading ends and no meetings are left;
                // zero and negative counts both qualify, so it does not show for a quota that is
                // still loading.
                if (state.remainingQuota <= 0 && !state.isLoading) {
                    TextButton(onClick = onUpgradeMeetings) { Text(stringResource(R.string.meeting_calendar_upgrade)) }
                }
                Button(onClick = vm::openScheduleSheet) { Text(stringResource(R.string.meeting_picker_title)) }
            }
            // While the sheet is open this line is hidden, because the sheet shows the same
            // errorMessage itself; tapping the line clears the messages.
            state.errorMessage?.takeIf { !state.isScheduleSheetVisible }?.let {
                Text(it, color = colors.danger.asColor(), style = type.bodySmall, modifier = Modifier.padding(16.dp).clickable { vm.clearMessages() })
            }
            // The spinner takes precedence over the empty text. The sections below are still
            // composed, but each one draws nothing for an empty list.
            val empty = state.todayMeetings.isEmpty() && state.upcomingMeetings.isEmpty() && state.pastMeetings.isEmpty()
            if (state.isLoading) {
                Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else if (empty) {
                Text(stringResource(R.string.meeting_calendar_empty), style = type.body, modifier = Modifier.padding(16.dp))
            }
            // weight(1f) gives the scrolling list whatever height the header rows leave. The
            // bottom padding by the dock inset keeps the last row from sitting under the dock.
            Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = LocalDockInset.current)) {
                CalendarSection(R.string.meeting_calendar_rel_today, state.todayMeetings, vm, onMeetingLobby, onMeetingResult)
                CalendarSection(R.string.meeting_calendar_section_upcoming, state.upcomingMeetings, vm, onMeetingLobby, onMeetingResult)
                CalendarSection(R.string.meeting_calendar_section_past, state.pastMeetings, vm, onMeetingLobby, onMeetingResult)
            }
        }
        // Composed after the column inside the Box, so the sheet covers the list entirely while it
        // is visible.
        if (state.isScheduleSheetVisible) {
            ScheduleSheet(state, vm, onUpgradeMeetings, onUpgradeCustom)
        }
        // A non-null pendingDeleteId means a delete is waiting for confirmation. Tapping the
        // dimmed backdrop cancels it, just like the cancel button.
        state.pendingDeleteId?.let { id ->
            // Drawn in the screen's own window (as the sheet is), over a dimmed backdrop.
            Box(Modifier.fillMaxSize().background(colors.overlayColor.asColor()).clickable(onClick = vm::cancelDelete),
                contentAlignment = Alignment.Center) {
                // The empty tap detector consumes taps on the card, so they never reach the
                // backdrop's clickable and cannot cancel the delete by accident.
                Column(
                    Modifier.padding(24.dp).background(colors.surface.asColor(), RoundedCornerShape(16.dp))
                        .pointerInput(Unit) { detectTapGestures { } }.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(stringResource(R.string.meeting_calendar_delete_title), style = type.titleMedium)
                    // The body text names the meeting by the view model's title for the pending
                    // id.
                    Text(stringResource(R.string.meeting_calendar_delete_body, vm.meetingTitle(id)), style = type.body)
                    Row(Modifier.align(Alignment.End)) {
                        TextButton(onClick = vm::cancelDelete) { Text(stringResource(R.string.meeting_calendar_delete_cancel)) }
                        TextButton(onClick = vm::confirmDelete) { Text(stringResource(R.string.meeting_calendar_delete_confirm)) }
                    }
                }
            }
        }
    }
}

/**
 * An empty list draws nothing, not even its header. Tapping a row opens the result when the view
 * model reports the meeting ended, otherwise the lobby. The delete button only requests a delete;
 * the confirmation dialog on the screen completes it.
 */
@Composable
private fun CalendarSection(
    title: Int,
    rows: List<GridItem>,
    vm: MeetingCalendarViewModel,
    onMeetingLobby: (String) -> Unit,
    onMeetingResult: (String) -> Unit,
) {
    if (rows.isEmpty()) return
    MeetingSectionHeader(stringResource(title))
    rows.forEach { row ->
        CalendarRow(row, vm.meetingTitle(row.id), onOpen = {
            if (vm.isEnded(row.id)) onMeetingResult(row.id) else onMeetingLobby(row.id)
        }, onDelete = { vm.requestDelete(row.id) })
    }
}

/**
 * The left column shows month and day. The middle column shows the title, then a details line that
 * joins the non-blank kind, time and duration with " · ". For example, kind "Interview", a blank
 * time and "30 min" give "Interview · 30 min".
 */
@Composable
private fun CalendarRow(row: GridItem, title: String, onOpen: () -> Unit, onDelete: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp)
            .background(colors.surface.asColor(), RoundedCornerShape(12.dp))
            .clickable(onClick = onOpen).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.padding(end = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(row.monthLabel, style = type.labelSmall, color = colors.textSecondary.asColor())
            Text(row.dayLabel, style = type.titleMedium)
        }
        Column(Modifier.weight(1f)) {
            Text(title, style = type.subtitleStyle, color = colors.textPrimary.asColor())
            Text(
                listOf(row.kindLabel, row.timeLabel, row.durationLabel).filter { it.isNotBlank() }.joinToString(" · "),
                style = type.bodySmall, color = colors.textSecondary.asColor(),
            )
            // The outcome label replaces the relative time when there is one, and the accent
            // colour marks urgent rows.
            Text(row.outcomeLabel ?: row.relativeTime, style = type.caption,
                color = (if (row.urgent) colors.accent else colors.textTertiary).asColor())
        }
        // Read outside the semantics block, because that lambda cannot call composables. Screen
        // readers then hear the row's title instead of the cross glyph.
        val deleteLabel = stringResource(R.string.meeting_calendar_delete_cd, title)
        TextButton(onClick = onDelete, modifier = Modifier.semantics { contentDescription = deleteLabel }) {
            Text("\u2715")
        }
    }
}

/**
 * Fills the screen and scrolls. The interview flag switches the crew header, the empty-crew hint
 * and the text field's source; the kind decides the field label.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ScheduleSheet(
    state: MeetingCalendarState,
    vm: MeetingCalendarViewModel,
    onUpgradeMeetings: () -> Unit,
    onUpgradeCustom: () -> Unit,
) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val kind = state.meetingType
    val interview = kind == MeetingKind.INTERVIEW
    Column(
        Modifier.fillMaxSize().background(colors.surface.asColor()).verticalScroll(rememberScrollState()).padding(20.dp).padding(bottom = LocalDockInset.current),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(stringResource(R.string.meeting_picker_title), style = type.titleLarge)
        MeetingSectionHeader(stringResource(R.string.meeting_picker_pick_type))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.availableKinds.forEach { k ->
                FilterChip(selected = k == kind, onClick = { vm.setMeetingType(k) },
                    label = { Text(stringResource(MeetingKindLabels.getMeetingKindLabel(k))) })
            }
        }
        MeetingSectionHeader(stringResource(if (interview) R.string.meeting_picker_pick_panel else R.string.meeting_picker_pick_participants))
        // The placeholders get the selected count and that count plus one, so two selected members
        // give 2 and 3.
        Text(
            stringResource(R.string.meeting_picker_participants_summary, state.selectedCrew.size, state.selectedCrew.size + 1),
            style = type.bodySmall, color = colors.textSecondary.asColor(),
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.crew.forEach { member ->
                FilterChip(selected = state.selectedCrew.any { it.agentId == member.agentId }, onClick = { vm.toggleCrew(member) },
                    label = { Text(member.displayName ?: member.agentId) })
            }
        }
        // Nobody selected shows this warning. The schedule button below stays disabled in the same
        // case.
        if (state.selectedCrew.isEmpty()) {
            Text(
                stringResource(if (interview) R.string.meeting_picker_interview_panel_hint else R.string.meeting_picker_participants_hint),
                style = type.bodySmall, color = colors.warning.asColor(),
            )
        }
        // meetingType is nullable, so a missing kind falls to the else branch and gets the purpose
        // label, as CUSTOM does.
        val fieldLabel = when (kind) {
            MeetingKind.INTERVIEW -> R.string.meeting_picker_position_label
            MeetingKind.SPRINT_PLANNING -> R.string.meeting_picker_goal_label
            else -> R.string.meeting_picker_purpose_label
        }
        // The field shows the interview position for interviews and the note otherwise, yet both
        // kinds send edits through the same setSubtitle.
        OutlinedTextField(
            value = if (interview) state.interviewSetup.position else state.note,
            onValueChange = vm::setSubtitle,
            label = { Text(stringResource(fieldLabel)) },
            modifier = Modifier.fillMaxWidth(),
        )
        state.customWarnMessage?.let { Text(it, color = colors.danger.asColor(), style = type.bodySmall) }
        MeetingSectionHeader(stringResource(R.string.meeting_picker_goals))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A goal chip counts as selected when its text equals goalSuggestions.selectedGoal.
            vm.offeredGoals(state).forEach { goal ->
                FilterChip(selected = state.goalSuggestions.selectedGoal == goal, onClick = { vm.pickGoal(goal) }, label = { Text(goal) })
            }
        }
        // Disabled while suggestions are loading, so a second request cannot be started by tapping
        // again.
        TextButton(onClick = vm::requestGoalSuggestions, enabled = !state.goalSuggestions.isLoading) {
            Text(stringResource(R.string.meeting_picker_suggest_goals))
        }
        // The when has no else branch over the three statuses, so adding a status will not compile
        // until it is mapped to a string here.
        state.goalSuggestions.status?.let { status ->
            Text(
                stringResource(
                    when (status) {
                        GoalSuggestStatus.LOCKED -> R.string.meeting_setup_goals_error_locked
                        GoalSuggestStatus.RATE_LIMITED -> R.string.meeting_setup_goals_error_rate_limited
                        GoalSuggestStatus.FAILED -> R.string.meeting_setup_goals_error_failed
                    },
                ),
                color = colors.danger.asColor(), style = type.caption,
            )
        }
        MeetingSectionHeader(stringResource(R.string.meeting_time_picker_label))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The list index is what pickSlot receives and slotIndex stores. Per slotIndex, it
            // indexes SLOT_OFFSETS_MIN, so these labels must stay in that list's order.
            listOf(R.string.meeting_picker_slot_15, R.string.meeting_picker_slot_60, R.string.meeting_picker_slot_tomorrow)
                .forEachIndexed { i, label ->
                    FilterChip(selected = state.slotIndex == i, onClick = { vm.pickSlot(i) }, label = { Text(stringResource(label)) })
                }
        }
        state.errorMessage?.let { Text(it, color = colors.danger.asColor(), style = type.bodySmall) }
        // When a refusal names CUSTOM, the button opens the custom-meeting upgrade; any other
        // blocked kind opens the meeting-quota upgrade.
        state.quotaBlockedKind?.let { blocked ->
            TextButton(onClick = if (blocked == MeetingKind.CUSTOM) onUpgradeCustom else onUpgradeMeetings) {
                Text(stringResource(R.string.meeting_picker_upgrade))
            }
        }
        // Scheduling needs at least one crew member and no request already in flight.
        Button(
            onClick = vm::scheduleDraft,
            enabled = !state.isScheduling && state.selectedCrew.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (state.isScheduling) R.string.meeting_picker_scheduling else R.string.meeting_picker_schedule_cta))
        }
        TextButton(onClick = vm::dismissScheduleSheet, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text(stringResource(R.string.meeting_picker_cancel))
        }
    }
}
