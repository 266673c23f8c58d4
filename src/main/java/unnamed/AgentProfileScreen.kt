/*
 * Draws an agent's profile from the view model's state stream and forwards each tap to a caller's
 * callback or to the view model. The view model comes from the parameter, or else from Koin with
 * the agent id and persona. Its uiState is collected, so each recomposition reads the latest
 * AgentProfileUiState. Memories and past calls are filtered to their item types before they are
 * shown, and a private helper maps memory categories to string resources.
 */
@file:JvmName("AgentProfileScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * An agent's profile (AgentProfileRoute; [BuildersKt2.AgentProfileScreen] calls it): name, role, accent and
 * presence, message, call and pause or resume, the agent's memories of the user and the past calls with it.
 */
@Composable
fun AgentProfileScreen(
    agentId: String,
    persona: String,
    onBack: () -> Unit,
    onCoworkerDm: (String) -> Unit,
    onVoiceCall: (String) -> Unit,
    onMemoryDashboard: () -> Unit,
    onMeetingCalendar: () -> Unit,
    onCallSummary: (String) -> Unit,
    viewModel: AgentViewModel?,
) {
    // A passed view model is used as is; otherwise Koin builds one with agentId and persona as its
    // parameters, in that order.
    val vm = viewModel ?: koinViewModel<AgentViewModel>(parameters = { parametersOf(agentId, persona) })
    // The cast to StateFlow lets collectAsState start from the flow's current value on the first
    // frame; it holds only while uiState really is that type.
    @Suppress("UNCHECKED_CAST")
    val state by (vm.uiState as StateFlow<AgentProfileUiState>).collectAsState()
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxSize().background(colors.background.asColor())) {
        ChatTopBar(state.nameCaps, state.presenceLabelCaps, stringResource(R.string.chat_back), onBack)
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // Blank parts are dropped before the join, so a role with a blank accent shows the
            // role alone with no dot.
            Text(
                listOf(state.roleCaps, state.accentCaps).filter { it.isNotBlank() }.joinToString(" · "),
                style = styles.labelMedium, color = colors.textSecondary.asColor(),
            )
            if (state.blurb.isNotBlank()) Text(state.blurb, style = styles.body, color = colors.textPrimary.asColor())
            Row(Modifier.padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onCoworkerDm(state.agentId) }) { Text(stringResource(R.string.chat_agent_message)) }
                OutlinedButton(onClick = { onVoiceCall(state.agentId) }) { Text(stringResource(R.string.chat_call)) }
                // A tap asks for the opposite of the shown state. The label changes only when
                // setPaused succeeds and the server's state replaces statusState; on failure it
                // stays as it was.
                OutlinedButton(onClick = { vm.setPaused(!state.isPaused) }) {
                    Text(stringResource(if (state.isPaused) R.string.chat_agent_resume else R.string.chat_agent_pause))
                }
            }
            TextButton(onClick = onMeetingCalendar) { Text(stringResource(R.string.chat_agent_meetings)) }

            Row {
                // The count is memoryCount from the state, which uiStateOf takes as the size of
                // the whole memories list, before the filtering below.
                Text(
                    stringResource(R.string.chat_agent_memories) + " (${state.memoryCount})", Modifier.weight(1f),
                    style = styles.titleMedium, color = colors.textPrimary.asColor(),
                )
                TextButton(onClick = onMemoryDashboard) { Text(stringResource(R.string.chat_agent_memories_all)) }
            }
            // Only MemoryEntry items are drawn; anything else in the list is skipped.
            for (memory in state.memories.filterIsInstance<MemoryEntry>()) {
                // A category with a label puts that label and a dot before the text; with no label
                // the text stands alone.
                Text(
                    memoryCategoryLabel(memory.category)?.let { stringResource(it) + " · " }.orEmpty() + memory.text,
                    Modifier.padding(vertical = 4.dp), style = styles.bodySmall, color = colors.textPrimary.asColor(),
                )
            }

            Text(
                stringResource(R.string.chat_agent_past_calls), Modifier.padding(top = 16.dp),
                style = styles.titleMedium, color = colors.textPrimary.asColor(),
            )
            val calls = state.pastCalls.filterIsInstance<PastCallItem>()
            // The empty note shows only once loading has finished with no calls, so a load in
            // progress shows no empty message.
            if (!state.pastCallsLoading && calls.isEmpty()) {
                Text(stringResource(R.string.chat_agent_no_calls), style = styles.bodySmall, color = colors.textSecondary.asColor())
            }
            for (call in calls) {
                // Each row shows how long ago the call started and its length; a tap on the
                // full-width row opens that call's summary by its id.
                Text(
                    "${call.startedAgo} · ${call.duration}",
                    Modifier.fillMaxWidth().clickable { onCallSummary(call.callId) }.padding(vertical = 8.dp),
                    style = styles.body, color = colors.textPrimary.asColor(),
                )
            }
        }
    }
}

/** The profile's label of a memory's category; none for vocabulary. */
private fun memoryCategoryLabel(category: MemoryCategory?): Int? = when (category) {
    // Categories not listed here, and a null category, fall to else and get no label prefix.
    MemoryCategory.Personal -> R.string.dms_agent_memory_cat_personal
    MemoryCategory.Work -> R.string.dms_agent_memory_cat_work
    MemoryCategory.Goals -> R.string.dms_agent_memory_cat_goal
    MemoryCategory.Mistakes -> R.string.dms_agent_memory_cat_struggle
    MemoryCategory.Wins -> R.string.dms_agent_memory_cat_win
    else -> null
}
