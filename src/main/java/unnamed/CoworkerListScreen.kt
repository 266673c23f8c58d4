/*
 * Draws the inbox from InboxListViewModel's uiState: a pinned row to the AI-mate chat, a notice
 * while the list is empty and loading or failed, then one InboxRow per state row. Every tap goes
 * to the caller's callbacks with the row's agent id, thread id and persona name. The only call
 * made on the view model is refresh, from the retry notice. InboxRow picks one presence label per
 * row and shows the unread badge only for a positive count.
 */
@file:JvmMultifileClass
@file:JvmName("AgentLookup")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel

/**
 * The inbox (InboxListRoute): the pinned AI-mate chat, then one row per coworker DM thread with its last
 * message, time, unread count and presence. A row opens the DM ([onCoworkerDm] with the agent id, the
 * thread id and the persona); its profile button opens the agent's profile.
 */
@Composable
fun CoworkerListScreen(
    onCoworkerDm: (String, String, String) -> Unit,
    onAimateeChat: () -> Unit,
    onAgentProfile: (String, String) -> Unit,
    viewModel: InboxListViewModel?,
) {
    // A passed-in view model wins; otherwise one is resolved from Koin for this screen.
    val vm = viewModel ?: koinViewModel<InboxListViewModel>()
    val state by vm.uiState.collectAsState()
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxSize().background(colors.background.asColor())) {
        ChatTopBar(stringResource(R.string.chat_inbox_title), null, stringResource(R.string.chat_back), null)
        // weight(1f) gives the list all the height below the top bar, and the bottom padding adds
        // LocalDockInset's height after the last row.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = LocalDockInset.current)) {
            Text(
                stringResource(R.string.dms_inbox_section_pinned), Modifier.padding(start = 16.dp, top = 12.dp),
                style = styles.labelSmall, color = colors.textTertiary.asColor(),
            )
            Text(
                stringResource(R.string.chat_inbox_aimatee_row),
                Modifier.fillMaxWidth().clickable(onClick = onAimateeChat).padding(16.dp),
                style = styles.subtitleStyle, color = colors.textPrimary.asColor(),
            )
            HorizontalDivider(color = colors.divider.asColor())
            // Notices show only while there are no rows. A refresh that fails or is still loading
            // after rows arrived leaves the old rows on screen without a notice. Any other state
            // with no rows shows nothing here.
            when {
                state.state == InboxListState.Failed && state.rows.isEmpty() ->
                    ChatNotice(stringResource(R.string.chat_inbox_error), stringResource(R.string.dms_inbox_retry), vm::refresh, danger = true)
                state.state == InboxListState.Loading && state.rows.isEmpty() ->
                    ChatNotice(stringResource(R.string.dms_inbox_loading), null, {})
            }
            for (row in state.rows) {
                // Each row's lambdas capture that row, so a tap opens its own thread or profile.
                InboxRow(row, onOpen = { onCoworkerDm(row.agentId, row.threadId, row.persona.name) }) {
                    onAgentProfile(row.agentId, row.persona.name)
                }
                HorizontalDivider(color = colors.divider.asColor())
            }
        }
    }
}

@Composable
private fun InboxRow(row: CoworkerInboxRow, onOpen: () -> Unit, onProfile: () -> Unit) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    // Only one label is shown, checked in this order: paused, typing, out of office, offline, else
    // online. A row that is both paused and typing reads as paused.
    val presence = stringResource(
        when {
            row.isPaused -> R.string.dms_agent_presence_paused
            row.isTyping -> R.string.dms_agent_presence_typing
            row.status == PresenceState.OutOfOffice -> R.string.dms_agent_presence_ooo
            row.status == PresenceState.Offline -> R.string.dms_agent_presence_offline
            else -> R.string.dms_agent_presence_online
        },
    )
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            // Name, role and presence are joined by " · ". A null or blank role is dropped, so a
            // row with role "" shows only name and presence.
            Text(
                listOfNotNull(row.nameCaps, row.roleCaps?.takeIf { it.isNotBlank() }, presence).joinToString(" · "),
                style = styles.labelMedium, color = colors.textSecondary.asColor(),
            )
            // The preview is cut to two lines.
            Text(row.preview, style = styles.body, color = colors.textPrimary.asColor(), maxLines = 2)
            // A blank timestamp leaves out the time line rather than showing an empty one.
            if (row.timestampCaps.isNotBlank()) Text(row.timestampCaps, style = styles.labelSmall, color = colors.textTertiary.asColor())
        }
        // There is no badge for a zero or negative count. The count goes into the
        // chat_inbox_unread string.
        if (row.unreadCount > 0) {
            Text(
                stringResource(R.string.chat_inbox_unread, row.unreadCount),
                Modifier.background(colors.accent.asColor(), RoundedCornerShape(10.dp)).padding(horizontal = 8.dp, vertical = 2.dp),
                style = styles.labelSmall, color = colors.onAccent.asColor(),
            )
        }
        // The profile opens from this button, apart from the row's own click, which opens the DM.
        TextButton(onClick = onProfile) { Text(stringResource(R.string.chat_inbox_profile)) }
    }
}
