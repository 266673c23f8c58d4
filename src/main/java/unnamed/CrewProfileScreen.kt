/*
 * Draws the crew profile and its soul editor from CrewProfileViewModel's uiState. With no agent
 * being edited, it shows a scrolling list of coworkers, and each row calls startEditing. With one,
 * SoulEditor offers the agent's souls as chips and a text field, and sends picks, typing, cancel
 * and save to the view model. The editor reads pendingChange, overrideText, isSaving,
 * validationFailed and errorMessage back from the same state, so its controls follow each update.
 * Back and the upgrade link go through the navigation callbacks.
 */
@file:JvmName("ApiSpec")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import org.koin.compose.viewmodel.koinViewModel

/**
 * The crew profile (CrewProfileRoute): each coworker with its current soul (its "vibe"); one
 * opened for editing offers its souls to pick from and a text of the user's own (a paid
 * feature: without it the server's `pro_required` shows as the validation message, with the way
 * to the paywall). A null [modifier] is [Modifier]; a null [viewModel] is the graph's.
 */
@Composable
fun FeatureScreen(callbacks: FeatureNavigationCallbacks, modifier: Modifier?, viewModel: CrewProfileViewModel?) {
    val vm = viewModel ?: koinViewModel<CrewProfileViewModel>()
    // Collected only while the screen's lifecycle is at least started; each new state recomposes
    // the screen.
    val state by vm.uiState.collectAsStateWithLifecycle()
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Box((modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        // Remembered outside the list's if, so the scroll position survives opening and closing
        // the editor.
        val scroll = rememberScrollState()
        // While a coworker's soul is edited, the editor is all there is to read and reach.
        if (state.editingAgent == null) Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(bottom = 24.dp)) {
            Row(Modifier.padding(start = 4.dp, top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                val back = stringResource(R.string.settings_role_switch_back_content_desc)
                // The button's text is only an arrow, so the semantics supply a spoken
                // description.
                TextButton(onClick = callbacks::navigateBack, modifier = Modifier.semantics { contentDescription = back }) { Text("←") }
                Text(stringResource(R.string.settings_crew_title), style = styles.titleLarge, color = colors.textPrimary.asColor())
            }
            // A message from the view model shows in the success colour above the list.
            state.message?.let {
                Text(it, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = styles.bodySmall, color = colors.success.asColor())
            }
            when {
                // The spinner shows only for a load with nothing loaded yet; a reload with items
                // keeps the list.
                state.loading && state.items.isEmpty() -> CircularProgressIndicator(Modifier.padding(16.dp))
                // A load error takes the list's place even if items were loaded before, with a
                // retry that calls load.
                state.loadError != null -> {
                    // This branch is reached only with loadError non-null.
                    Text(state.loadError!!, modifier = Modifier.padding(16.dp), style = styles.body, color = colors.danger.asColor())
                    TextButton(onClick = vm::load, modifier = Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.onboarding_crew_cta_error)) }
                }
                else -> {
                    SectionCard {
                        state.items.forEachIndexed { index, member ->
                            if (index > 0) RowDivider()
                            // A non-blank override wins over the soul's label. A null or blank
                            // one, such as "  ", shows soulLabel.
                            val soul = member.soulTextOverride?.takeIf { it.isNotBlank() } ?: member.soulLabel
                            SettingRow(
                                "🧑‍💼",
                                "${member.displayName} · ${member.role}",
                                soul,
                                badge = stringResource(R.string.settings_crew_edit),
                                onClick = { vm.startEditing(member) },
                            )
                        }
                    }
                }
            }
        }
        // The agent comes from state, so once cancelEditing clears editingAgent the panel goes and
        // the list returns.
        state.editingAgent?.let { SoulEditor(it, state, vm, callbacks) }
    }
}

@Composable
private fun SoulEditor(agent: CrewMember, state: CrewProfileUiState, vm: CrewProfileViewModel, callbacks: FeatureNavigationCallbacks) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    OverlayPanel {
        Text(stringResource(R.string.settings_crew_editor_title, agent.displayName), style = styles.titleMedium, color = colors.textPrimary.asColor())
        // A null list gives no chips, and elements that are not Soul are dropped.
        val souls = agent.availableSouls.orEmpty().filterIsInstance<Soul>()
        // Picks the chip to mark. A pending pick marks its soul, and no pending change marks the
        // agent's current soulId. A pending override marks nothing, so typing clears the mark.
        val picked = (state.pendingChange as? SoulChange.Picked)?.soulUuid ?: agent.soulId.takeIf { state.pendingChange == null }
        // selected is null when no offered soul has that id, so no chip is marked.
        ChipPicker(
            options = souls,
            selected = souls.firstOrNull { it.soulId == picked },
            label = { it.soulLabel },
            description = { it.soulBlurb ?: it.soulLabel },
            onSelect = { vm.pickSoul(it.soulId) },
        )
        val fieldLabel = stringResource(R.string.settings_crew_custom_label)
        // Disabled while saving; onOverrideChange also ignores text then.
        OutlinedTextField(
            value = state.overrideText,
            onValueChange = vm::onOverrideChange,
            enabled = !state.isSaving,
            label = { Text(fieldLabel) },
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = fieldLabel },
        )
        // Counts characters as typed, with no cut-off: 612 characters show as "612 / 600" in the
        // danger colour.
        Text(
            "${state.overrideText.length} / $MAX_SOUL_CHARS",
            style = styles.caption,
            color = (if (state.overrideText.length > MAX_SOUL_CHARS) colors.danger else colors.textSecondary).asColor(),
        )
        // The view model clears this flag on each new pick, edit, save or startEditing.
        if (state.validationFailed) {
            Text(stringResource(R.string.settings_crew_pro_required), style = styles.bodySmall, color = colors.danger.asColor())
            TextButton(onClick = { callbacks.navigateToUpgrade(UpgradeLauncher.UpgradeReason.SOULS) }) {
                Text(stringResource(R.string.settings_upgrade))
            }
        }
        // errorMessage is cleared by the same view model calls.
        state.errorMessage?.let { Text(it, style = styles.bodySmall, color = colors.danger.asColor()) }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled while saving, as cancelEditing itself refuses to close the editor then.
            OutlinedButton(onClick = vm::cancelEditing, enabled = !state.isSaving, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.settings_update_goal_cancel))
            }
            // Enabled only with a pending change, so opening the editor and saving at once does
            // nothing. During a save the label turns to the saving text.
            Button(onClick = vm::save, enabled = !state.isSaving && state.pendingChange != null, modifier = Modifier.weight(1f)) {
                Text(stringResource(if (state.isSaving) R.string.settings_update_goal_saving else R.string.settings_update_goal_save))
            }
        }
    }
}

/** The server's cap on a soul of the user's own, in characters. */
private const val MAX_SOUL_CHARS = 600
