/*
 * Renders the memory dashboard from ErrorMapper's state. ProfileScreen always shows the top bar
 * and an optional dismissible banner, then switches on the dashboard phase to show loading
 * skeletons, an error with retry, an empty prompt that opens chat, or the ready body. The ready
 * body stacks the weekly trend, the category filter chips, voice minutes beside the team, a
 * per-category breakdown, and one card per memory. Chip taps go to the view model's map with a
 * category, or null for all. Delete taps pass the card id to its delete.
 */
@file:JvmMultifileClass
@file:JvmName("AgentLookup")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import java.util.Locale

/** The chips of the category filter, in their order. */
private val memoryCategories = MemoryCategory.entries

/**
 * The memory dashboard (MemoryDashboardRoute): what the coworkers remember about the user, by
 * category, with the week's fluency trend, the voice minutes and the team; each memory can be
 * deleted. [onStartChat] opens the AI-mate chat from the empty state, [onSettings] the settings.
 */
@Composable
fun ProfileScreen(onBack: () -> Unit, onStartChat: () -> Unit, onSettings: () -> Unit, modifier: Modifier?, viewModel: ErrorMapper?) {
    // Without an injected instance, Koin supplies an ErrorMapper with no key, so every caller gets
    // the same default.
    val vm = viewModel ?: koinViewModel<ErrorMapper>()
    // collectAsState collects for as long as this is in composition, whatever the lifecycle state.
    val state by vm.state.collectAsState()
    val colors = LocalAppColors.current
    // A null modifier falls back to a plain Modifier.
    Column((modifier ?: Modifier).fillMaxSize().background(colors.background.asColor())) {
        MemoryTopBar(onBack, onSettings)
        // The banner sits above every phase, including loading, until dismissBanner clears it.
        state.banner?.let { MemoryBanner(it, vm::dismissBanner) }
        when (state.phase) {
            DashboardPhase.Loading -> MemoryLoading()
            // The error state has no body text; its only button retries.
            DashboardPhase.Error -> MemoryMessage(stringResource(R.string.meta_memory_error_title), null, stringResource(R.string.meta_retry), vm::retry)
            DashboardPhase.Empty -> MemoryMessage(
                stringResource(R.string.meta_memory_empty_title), stringResource(R.string.meta_memory_empty_body),
                stringResource(R.string.meta_memory_start_chat), onStartChat,
            )
            DashboardPhase.Ready -> MemoryBody(state, vm::map, vm::delete)
        }
    }
}

@Composable
private fun MemoryTopBar(onBack: () -> Unit, onSettings: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Row(Modifier.fillMaxWidth().padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        val back = stringResource(R.string.meta_back)
        // The buttons show only a glyph, so the semantics block gives screen readers a spoken
        // label.
        TextButton(onClick = onBack, modifier = Modifier.semantics { contentDescription = back }) { Text("←") }
        Text(stringResource(R.string.meta_memory_title), Modifier.weight(1f), style = type.titleStyle, color = colors.textPrimary.asColor())
        val settings = stringResource(R.string.meta_memory_settings_cd)
        TextButton(onClick = onSettings, modifier = Modifier.semantics { contentDescription = settings }) { Text("⚙") }
    }
}

@Composable
private fun MemoryBanner(message: String, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).heightIn(min = 48.dp).clip(RoundedCornerShape(8.dp))
            .background(colors.surfaceVariant.asColor()).clickable(onClick = onDismiss).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(message, Modifier.weight(1f), style = type.body, color = colors.danger.asColor())
        Text(stringResource(R.string.meta_dismiss), style = type.labelSmall, color = colors.danger.asColor())
    }
}

@Composable
private fun MemoryLoading() {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A placeholder layout: one 96dp block standing in for the trend, then four 64dp blocks.
        Box(Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor()))
        repeat(4) { Box(Modifier.fillMaxWidth().height(64.dp).clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor())) }
    }
}

/** The error and empty states: a title, an optional body and one button. */
@Composable
private fun MemoryMessage(title: String, body: String?, action: String, onAction: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = type.titleStyle, color = colors.textPrimary.asColor())
        body?.let { Text(it, style = type.body, color = colors.textSecondary.asColor()) }
        // The action is a clickable Box, not a Button. heightIn keeps it at least 48dp tall.
        Box(
            Modifier.padding(top = 8.dp).heightIn(min = 48.dp).clip(RoundedCornerShape(24.dp)).background(colors.accent.asColor())
                .clickable(onClick = onAction).padding(horizontal = 20.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) { Text(action, style = type.labelLarge, color = colors.onAccent.asColor()) }
    }
}

@Composable
private fun MemoryBody(state: MemoryDashboardState, onCategory: (MemoryCategory?) -> Unit, onDelete: (String) -> Unit) {
    // The whole ready body scrolls as one column, with 16dp at the sides, 4dp above and 12dp
    // below.
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp, 4.dp, 16.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        WeeklyTrend(state.memoryCount, state.weeklyDelta, state.lastAdded)
        CategoryFilter(state.selectedCategory, onCategory)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            VoiceLogged(state.voiceMinutes, Modifier.weight(1f))
            TeamSection(Modifier.weight(1f))
        }
        CategoryBreakdown(state.cards)
        // key(card.id) ties each row's composition to its card, so deleting one card does not
        // shift another card's state onto the wrong row.
        state.items.forEach { card -> key(card.id) { MemoryCardRow(card, onDelete) } }
    }
}

@Composable
private fun WeeklyTrend(count: Int, weeklyDelta: Int?, lastAdded: String?) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(Modifier.fillMaxWidth().padding(4.dp, 12.dp, 4.dp, 8.dp)) {
        Text(stringResource(R.string.meta_memory_things_about_you).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(count.toString(), style = type.titleLarge, color = colors.textPrimary.asColor())
            // With no delta, only the count shows and no trend line appears.
            if (weeklyDelta != null) {
                val trend = when {
                    weeklyDelta > 0 -> colors.success
                    weeklyDelta < 0 -> colors.danger
                    else -> colors.textSecondary
                }.asColor()
                // The minus sign comes from the number itself. For example, 3 gives "↑ +3", -2
                // gives "↓ -2", and 0 gives "→ 0". The colour follows the same sign.
                val arrow = if (weeklyDelta > 0) "↑ +$weeklyDelta" else if (weeklyDelta < 0) "↓ $weeklyDelta" else "→ 0"
                Text("$arrow ${stringResource(R.string.meta_memory_fluency_this_week)}", Modifier.padding(bottom = 8.dp), style = type.label, color = trend)
            }
        }
        // The last-added line appears only when the state supplies one.
        lastAdded?.let { Text(it, style = type.caption, color = colors.textSecondary.asColor()) }
    }
}

@Composable
private fun CategoryFilter(selected: MemoryCategory?, onCategory: (MemoryCategory?) -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The "all" chip counts as selected when no category is chosen and sends null. The other
        // chips follow MemoryCategory's declaration order.
        FilterChip(stringResource(R.string.meta_memory_filter_all_categories), selected == null) { onCategory(null) }
        memoryCategories.forEach { category -> FilterChip(categoryLabel(category), selected == category) { onCategory(category) } }
    }
}

@Composable
private fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The content description tells screen readers whether the chip is selected.
    val description = if (selected) {
        stringResource(R.string.meta_memory_filter_chip_cd_selected, label)
    } else {
        stringResource(R.string.meta_memory_filter_chip_cd_unselected, label)
    }
    // The outer Box gives a 48dp-tall touch area around the 26dp pill that is drawn.
    Box(
        Modifier.heightIn(min = 48.dp).clickable(onClick = onClick).semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier.height(26.dp).clip(RoundedCornerShape(13.dp))
                .background((if (selected) colors.textPrimary else colors.surfaceVariant).asColor()).padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A selected chip inverts its colours: a primary-text background with
            // background-coloured text.
            Text(label, style = WeekFocalStyleLocal.LOCAL.current.label, color = (if (selected) colors.background else colors.textSecondary).asColor())
        }
    }
}

@Composable
private fun categoryLabel(category: MemoryCategory): String = stringResource(
    when (category) {
        // The when has no else branch, so a new MemoryCategory value needs a label here before
        // this compiles.
        MemoryCategory.Personal -> R.string.dms_agent_memory_cat_personal
        MemoryCategory.Work -> R.string.dms_agent_memory_cat_work
        MemoryCategory.Goals -> R.string.meta_memory_category_goals
        MemoryCategory.Mistakes -> R.string.meta_memory_category_mistakes
        MemoryCategory.Wins -> R.string.meta_memory_category_wins
        MemoryCategory.Vocabulary -> R.string.meta_memory_category_vocabulary
    },
)

@Composable
private fun VoiceLogged(minutes: Int, modifier: Modifier) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // The plural form is chosen by minutes, and minutes is also the format argument; for example,
    // 1 and 5 pick different forms.
    val description = pluralStringResource(R.plurals.meta_memory_voice_logged_cd, minutes, minutes)
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor()).padding(14.dp).semantics { contentDescription = description }) {
        Text(stringResource(R.string.meta_memory_voice_logged_label).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
        Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Bottom) {
            Text(minutes.toString(), style = type.titleStyle, color = colors.textPrimary.asColor())
            Text(stringResource(R.string.meta_min), Modifier.padding(start = 4.dp, bottom = 4.dp), style = type.caption, color = colors.textSecondary.asColor())
        }
    }
}

@Composable
private fun TeamSection(modifier: Modifier) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(modifier.clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor()).padding(14.dp)) {
        Text(stringResource(R.string.meta_memory_team_label).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
        FlowRow(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // One circle per ColorKey entry, showing the first letter of its enum name. It uses
            // nothing from the dashboard state.
            ColorKey.entries.forEach { persona ->
                Box(Modifier.size(26.dp).clip(CircleShape).background(colors.accent.asColor()), contentAlignment = Alignment.Center) {
                    Text(persona.name.take(1), style = type.labelSmall, color = colors.onAccent.asColor())
                }
            }
        }
        Text(stringResource(R.string.meta_memory_team_context), style = type.caption, color = colors.textSecondary.asColor())
    }
}

/** One row per category held (count and the first memory's text), or the first five categories at zero. */
@Composable
private fun CategoryBreakdown(cards: List<MemoryCard>) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // With no cards, this shows the first five categories (Personal through Wins) at 0 with a
    // dash. Otherwise it shows only categories that have cards, each with its count and the first
    // card's text cut to 80 characters, sorted by count and then by enum order. For example, 3
    // Work, 3 Personal and 1 Wins give Personal 3, Work 3, Wins 1.
    val rows = if (cards.isEmpty()) {
        memoryCategories.take(5).map { Triple(it, 0, "—") }
    } else {
        cards.groupBy { it.details.category }.map { (category, group) -> Triple(category, group.size, group.first().details.text.take(80)) }
            .sortedWith(compareByDescending<Triple<MemoryCategory, Int, String>> { it.second }.thenBy { it.first.ordinal })
    }
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor())) {
        rows.forEachIndexed { index, (category, count, preview) ->
            Column(Modifier.fillMaxWidth().padding(14.dp)) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(categoryLabel(category), style = type.body, color = colors.textPrimary.asColor())
                    Text(count.toString(), style = type.label, color = colors.textPrimary.asColor())
                }
                Text(preview, Modifier.padding(top = 2.dp), style = type.caption, color = colors.textSecondary.asColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // Dividers go between rows only, never after the last one.
            if (index != rows.lastIndex) Box(Modifier.fillMaxWidth().padding(horizontal = 14.dp).height(1.dp).background(colors.divider.asColor()))
        }
    }
}

@Composable
private fun MemoryCardRow(card: MemoryCard, onDelete: (String) -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val details = card.details
    // A null source name falls back to a fixed name, which also supplies the avatar initial.
    val source = details.sourceName ?: "Aimatee"
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(colors.surface.asColor()).padding(14.dp)) {
        val description = stringResource(R.string.meta_memory_card_cd, source, details.timeLabel, details.text)
        // Merged semantics make the header and text read as one description of source, time and
        // text. The delete button sits outside this column, so it stays separately focusable.
        Column(Modifier.semantics(mergeDescendants = true) { contentDescription = description }) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(Modifier.size(18.dp).clip(CircleShape).background(colors.accent.asColor()), contentAlignment = Alignment.Center) {
                    // Kotlin's uppercase() with no locale is locale-invariant, so the initial does
                    // not depend on the device language.
                    Text(source.take(1).uppercase(), style = type.labelSmall, color = colors.onAccent.asColor())
                }
                Text(stringResource(R.string.meta_memory_from_attribution, source), style = type.caption, color = colors.textSecondary.asColor())
                Text("·", style = type.caption, color = colors.textTertiary.asColor())
                Text(details.timeLabel, style = type.caption, color = colors.textTertiary.asColor())
            }
            // Long memories are cut to three lines with an ellipsis; the full text is still in the
            // content description.
            Text(details.text, Modifier.padding(top = 6.dp), style = type.body, color = colors.textPrimary.asColor(), maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        // A tap passes the card's id straight to onDelete, with no confirmation step here.
        TextButton(onClick = { onDelete(card.id) }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.meeting_calendar_delete_confirm), color = colors.danger.asColor())
        }
    }
}
