/*
 * Renders one meeting's lobby from the view model's single UI state. It shows the kind label,
 * purpose and length, then a spinner or an error with a retry, the goal and goals, the numbered
 * agenda and the attendees, and finally the join button. The view model comes from the caller or
 * from Koin, and each new state recomposes the whole column.
 */
@file:JvmName("MeetingLobbyUi")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The meeting lobby: the meeting's kind, purpose, goal, length and agenda, and who of the crew is
 * coming; joining opens the live room ([onMeeting] with the meeting's id).
 */
@Composable
fun MeetingLobbyScreen(
    meetingId: String,
    onBack: () -> Unit,
    onMeeting: (String) -> Unit,
    viewModel: MeetingLobbyViewModel?,
) {
    // A view model passed in takes precedence. Otherwise Koin builds one keyed by the meeting id
    // and given that id as its parameter, so lobbies of different meetings get separate instances.
    val vm = viewModel ?: koinViewModel<MeetingLobbyViewModel>(key = "lobby-$meetingId") { parametersOf(meetingId) }
    val state by vm.uiState.collectAsState()
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        Modifier.fillMaxSize().background(colors.background.asColor()).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.meta_back)) }
        // Zero means no label has been resolved. The view model assigns this resource id just
        // before it publishes the loaded state, so the recomposition that state triggers already
        // sees it.
        if (vm.kindLabelRes != 0) {
            Text(stringResource(vm.kindLabelRes), style = type.labelMedium, color = colors.textSecondary.asColor())
        }
        Text(state.purpose, style = type.titleLarge, color = colors.textPrimary.asColor())
        // A meeting without an estimated length arrives as 0 and shows no duration line.
        if (state.durationMin > 0) {
            Text(stringResource(R.string.meeting_active_duration_minutes, state.durationMin), style = type.bodySmall,
                color = colors.textSecondary.asColor())
        }
        if (state.isLoading) CircularProgressIndicator()
        // The message text itself is never displayed. Retrying calls load, which marks the state
        // as loading and clears the error until the next result.
        state.errorMessage?.let {
            Text(stringResource(R.string.meeting_active_error_generic), color = colors.danger.asColor(), style = type.body)
            TextButton(onClick = vm::load) { Text(stringResource(R.string.meeting_waiting_try_again)) }
        }
        if (state.userGoal.isNotBlank()) {
            MeetingSectionHeader(stringResource(R.string.meeting_lobby_your_goal))
            Text(state.userGoal, style = type.body)
        }
        // The first goal already appears above as the user's goal, so this list shows only from
        // two goals up. With goals a and b, a appears under the goal header and both appear here.
        if (state.goals.size > 1) {
            MeetingSectionHeader(stringResource(R.string.meeting_goals_title))
            state.goals.forEach { Text("• $it", style = type.body) }
        }
        if (state.agendaTitles.isNotEmpty()) {
            MeetingSectionHeader(stringResource(R.string.meeting_tiles_agenda_title))
            state.agendaTitles.forEachIndexed { i, title ->
                Text(stringResource(R.string.meeting_active_task_ordinal_title, i + 1, title.toString()), style = type.body)
            }
        }
        MeetingSectionHeader(stringResource(R.string.meeting_lobby_crew))
        state.attendees.forEach { member ->
            member as CrewMember
            Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                Text(member.displayName ?: member.agentId, style = type.subtitleStyle, modifier = Modifier.weight(1f))
                member.role?.let { Text(it, style = type.bodySmall, color = colors.textSecondary.asColor()) }
            }
        }
        // Joining is enabled only after a load has finished without an error.
        Button(onClick = { onMeeting(meetingId) }, enabled = !state.isLoading && state.errorMessage == null,
            modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.meeting_lobby_join))
        }
    }
}
