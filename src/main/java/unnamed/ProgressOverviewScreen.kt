/*
 * Builds the progress overview as one scrolling column from a ProgressOverviewUiState collected
 * from the weekly report view model. Sections render in a fixed order: the branded week card (or a
 * grey box while loading), any week error, the next-focus card, next actions, the mistake ledger,
 * pronunciation and the activity heatmap. Each section reads only the state and callbacks it is
 * handed, and most hide themselves when their data is empty or still loading. Colours come from
 * LocalAppColors and text styles from WeekFocalStyleLocal, read inside each composable rather than
 * passed down.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.ProgressSection
import org.koin.compose.viewmodel.koinViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The progress overview (ProgressOverviewRoute): the week card (days practised, mistakes fixed,
 * pronunciation, meetings and stars, the words looked up), the next focus and actions, the
 * mistake ledger, the pronunciation sessions and sounds, and the activity grid with the streak.
 *
 * FeatureRouteBuilder reaches it through [PracticeHubScreens.PracticeHubScreen].
 *
 * [onSection] opens a progress section, [onMistake] a drill on a mistake, [onSession] a scored
 * session (surface, id), [onAsk] the AI-mate chat with a prompt, [onPractice] today's deck,
 * [onMeetingLobby] a meeting, [onCall] a call with the AI mate, [onScheduleMeeting] the scheduler
 * and [onPracticeFilter] the deck filtered to one sound.
 */
@Composable
fun ProgressOverviewScreen(
    onSection: (ProgressSection) -> Unit,
    onMistake: (String) -> Unit,
    onSession: (String, String) -> Unit,
    onAsk: (String) -> Unit,
    onPractice: () -> Unit,
    onMeetingLobby: (String) -> Unit,
    onCall: () -> Unit,
    onScheduleMeeting: () -> Unit,
    onPracticeFilter: (String) -> Unit,
    modifier: Modifier?,
    viewModel: WeeklyReportViewModel?,
) {
    // Falls back to a Koin-provided view model when none is passed in. The cast expects the flow's
    // value to be a ProgressOverviewUiState; with Kotlin's as, any other value throws a
    // ClassCastException.
    val vm = viewModel ?: koinViewModel<WeeklyReportViewModel>()
    val state = vm.state.collectAsState().value as ProgressOverviewUiState
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Column(
        (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor()).verticalScroll(rememberScrollState()).padding(16.dp).padding(bottom = LocalDockInset.current),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // While the week loads, a 160 dp surface-coloured box holds the week card's place.
        if (state.phase == LoadPhase.Loading) {
            Box(Modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor()))
        } else {
            FocalSection(state)
        }
        // A week error is shown below the week card, not instead of it.
        state.weekError?.let { Text(it, style = type.body, color = colors.danger.asColor()) }
        if (state.nextFocus.isNotBlank()) {
            // Tapping asks the AI mate with the English focus text, falling back to the displayed
            // focus when the English one is blank.
            ProgressCard(onClick = { onAsk(state.nextFocusEnglish.ifBlank { state.nextFocus }) }) {
                Text(stringResource(R.string.meta_weekly_report_next_week_title).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
                Text(state.nextFocus, style = type.titleMedium, color = colors.textPrimary.asColor())
            }
        }
        NextActions(state, onSection, onPractice, onMeetingLobby, onCall, onScheduleMeeting)
        MistakeLedger(state, onMistake)
        Pronunciation(state, onSession, onPracticeFilter)
        ActivityCard(state)
    }
}

@Composable
private fun ProgressCard(onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalAppColors.current
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor()).then(clickable).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/**
 * The value is the large figure, with the label and optional caption under it. The description
 * becomes the accessibility text of the whole merged column.
 */
private class Kpi(val value: String, val label: String, val caption: String?, val description: String)

/** The week card: eyebrow with the dates, the week's label, three KPIs and the footer. */
@Composable
private fun FocalSection(state: ProgressOverviewUiState) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val start = state.currentWeekStart
    /**
     * With a week start, the eyebrow shows a seven-day range from the start to start plus six
     * days; e.g. a start on the 3rd of a month reads the 3rd to the 9th. Without a start, the
     * plain eyebrow is used.
     */
    val eyebrow = if (start != null) {
        val format = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
        stringResource(R.string.ov4_focal_eyebrow, stringResource(R.string.ov4_date_range, start.format(format), start.plusDays(6).format(format)))
    } else {
        stringResource(R.string.ov4_focal_eyebrow_plain)
    }
    val kpis = buildList {
        // The days KPI appears only when countActiveDays gives a positive number; null or 0 omits
        // it, while 4 shows "4/7".
        state.countActiveDays()?.takeIf { it > 0 }?.let { days ->
            add(Kpi("$days/7", stringResource(R.string.ov4_kpi_days_label), null, stringResource(R.string.ov4_kpi_days_cd, days)))
        }
        state.mistakeProgress?.let { fixed ->
            val toPractise = fixed.active.takeIf { it > 0 }?.let { pluralStringResource(R.plurals.ov4_kpi_to_practise, it, it) }
            add(Kpi("${fixed.fixed}/${fixed.total}", stringResource(R.string.ov4_kpi_fixed_label), toPractise,
                listOfNotNull(stringResource(R.string.ov4_kpi_fixed_cd, fixed.fixed, fixed.total), toPractise).joinToString(", ")))
        }
        // Entries that are not KpiStat are dropped, and the first remaining one is treated as the
        // latest.
        val sessions = state.pronunciationSessions.filterIsInstance<KpiStat>()
        sessions.firstOrNull()?.let { latest ->
            val score = latest.avgPronScore.toInt()
            val others = sessions.drop(1).map { it.avgPronScore }
            // The trend compares the latest score with the mean of the rest. More than 2 points
            // above reads up, more than 2 below reads down, and anything else is steady; e.g. 78
            // against 72 and 76 (mean 74) differs by 4 and reads up. A single session gives no
            // trend caption. The shown score is truncated by toInt, but the trend uses the
            // unrounded values.
            val trend = if (others.isEmpty()) null else (latest.avgPronScore - others.average()).let {
                stringResource(if (it > 2) R.string.ov4_trend_up else if (it < -2) R.string.ov4_trend_down else R.string.ov4_trend_steady)
            }
            add(Kpi(score.toString(), stringResource(R.string.ov4_kpi_pron_label), trend,
                listOfNotNull(stringResource(R.string.ov4_kpi_pron_cd, score), trend).joinToString(", ")))
        }
    }
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.brandSurface.asColor()).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val onCard = colors.onBrandSurface.asColor()
        // Secondary text on the brand card uses the card's foreground colour at 68 % opacity.
        val muted = onCard.copy(alpha = 0.68f)
        Text(eyebrow.uppercase(Locale.ROOT), style = type.labelSmall, color = muted)
        if (state.weekLabel.isNotBlank()) Text(state.weekLabel, style = type.titleStyle, color = onCard)
        if (kpis.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                kpis.forEach { kpi ->
                    Column(Modifier.weight(1f).semantics(mergeDescendants = true) { contentDescription = kpi.description }) {
                        Text(kpi.value, style = type.titleLarge, color = onCard)
                        Text(kpi.label, style = type.caption, color = muted)
                        kpi.caption?.let { Text(it, style = type.caption, color = onCard) }
                    }
                }
                // Weighted spacers pad the row to three slots, so one or two KPIs keep a third of
                // the width each instead of stretching. At most three KPIs are added above, so the
                // count is never negative.
                repeat(3 - kpis.size) { Spacer(Modifier.weight(1f)) }
            }
        }
        FocalFooter(state, onCard, muted)
    }
}

/** The meetings and stars of the week, and the words looked up behind a details toggle. */
@Composable
private fun FocalFooter(state: ProgressOverviewUiState, primary: Color, secondary: Color) {
    val type = WeekFocalStyleLocal.LOCAL.current
    val parts = listOfNotNull(
        state.meetingCountWeek.takeIf { it > 0 }?.let { pluralStringResource(R.plurals.ov4_footer_meetings, it, it) },
        state.starsEarnedWeek.takeIf { it > 0 }?.let { pluralStringResource(R.plurals.ov4_footer_stars, it, it) },
    )
    // With no meetings and no stars, the divider, footer text and words toggle are all skipped,
    // even if words were looked up.
    if (parts.isEmpty()) return
    val words = state.lookedUpPhrases.filterIsInstance<DeckItemUi>()
    // rememberSaveable keeps the toggle through configuration changes and saved-state recreation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().height(1.dp).background(primary.copy(alpha = 0.14f)))
    Row(Modifier.fillMaxWidth().heightIn(min = 40.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(parts.joinToString(" · "), Modifier.weight(1f), style = type.caption, color = secondary)
        if (words.isNotEmpty()) {
            val description = stringResource(if (expanded) R.string.meta_expander_expanded else R.string.meta_expander_collapsed)
            Text(
                stringResource(if (expanded) R.string.ov4_footer_hide_details else R.string.ov4_footer_details) + " ›",
                Modifier.heightIn(min = 48.dp).clickable { expanded = !expanded }.semantics { contentDescription = description }.padding(start = 8.dp, top = 14.dp),
                style = type.link, color = primary,
            )
        }
    }
    // Both checks are needed, because the saved expanded flag can stay true after the words list
    // becomes empty.
    if (expanded && words.isNotEmpty()) {
        Text(stringResource(R.string.meta_weekly_report_words_label), style = type.labelSmall, color = secondary)
        // Each line reads phrase, kind label and lookup count; e.g. a phrase looked up 3 times
        // ends in ×3.
        words.forEach { Text("${it.phrase} · ${it.kindLabel} · ×${it.lookupCount}", style = type.bodySmall, color = primary) }
    }
}

@Composable
private fun NextActions(
    state: ProgressOverviewUiState,
    onSection: (ProgressSection) -> Unit,
    onPractice: () -> Unit,
    onMeetingLobby: (String) -> Unit,
    onCall: () -> Unit,
    onScheduleMeeting: () -> Unit,
) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // The deck line shows only for a Ready summary; Loading and Unavailable leave it out.
    val deck = (state.todayDeck as? DeckSummary.Ready)?.deck
    ProgressCard {
        if (deck != null) {
            Text(stringResource(R.string.progress_deck_today, deck.done, deck.total), Modifier.clickable(onClick = onPractice).padding(vertical = 6.dp),
                style = type.titleMedium, color = colors.textPrimary.asColor())
        }
        // At most three open meetings are listed, each opening its lobby by id. Entries that are
        // not MeetingItem are skipped.
        state.openMeetings.filterIsInstance<MeetingItem>().take(3).forEach { meeting ->
            Text(meeting.title, Modifier.fillMaxWidth().clickable { onMeetingLobby(meeting.id) }.padding(vertical = 6.dp), style = type.body, color = colors.textPrimary.asColor())
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The practice section link is always offered, while the call and scheduling buttons
            // hide when locked.
            TextButton(onClick = { onSection(ProgressSection.Practice) }) { Text(stringResource(R.string.progress_open_practice)) }
            if (!state.callLocked) TextButton(onClick = onCall) { Text(stringResource(R.string.progress_call_mate)) }
            if (!state.meetingLocked) TextButton(onClick = onScheduleMeeting) { Text(stringResource(R.string.meeting_picker_schedule_cta)) }
        }
    }
}

/** The open mistakes, most frequent first (five shown), each a drill; the fixed count below. */
@Composable
private fun MistakeLedger(state: ProgressOverviewUiState, onMistake: (String) -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Branch order decides what shows: loading wins over an error, and an error wins over the
    // list. An empty mistakes list draws nothing at all.
    when {
        state.mistakesLoading -> Box(Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor()))
        state.mistakesError != null -> Text(state.mistakesError, style = type.body, color = colors.danger.asColor())
        // Emptiness is checked on mistakes, but the rows come from unresolvedMistakes. When every
        // mistake is resolved, the card still shows with only its title and the fixed line.
        state.mistakes.isEmpty() -> Unit
        else -> ProgressCard {
            Text(stringResource(R.string.progress_mistakes_title).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
            state.unresolvedMistakes.filterIsInstance<MistakeRowUi>().take(5).forEach { row ->
                Row(Modifier.fillMaxWidth().heightIn(min = 40.dp).clickable { onMistake("mistake:${row.entryId}") }, verticalAlignment = Alignment.CenterVertically) {
                    Text("${row.surface} → ${row.correction}", Modifier.weight(1f), style = type.body, color = colors.textPrimary.asColor())
                    Text("×${row.count}", style = type.caption, color = colors.textSecondary.asColor())
                }
            }
            // The fixed-of-total line shows only when mistakeProgress is present.
            state.mistakeProgress?.let {
                Text(stringResource(R.string.ov4_kpi_fixed_cd, it.fixed, it.total), style = type.caption, color = colors.textSecondary.asColor())
            }
        }
    }
}

/** The latest scored sessions (three shown), each opening its detail, and the sound to work on. */
@Composable
private fun Pronunciation(state: ProgressOverviewUiState, onSession: (String, String) -> Unit, onPracticeFilter: (String) -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val sessions = state.pronunciationSessions.filterIsInstance<KpiStat>()
    // Only one error is shown: the sessions error takes precedence over the sounds error.
    val error = state.pronunciationSessionsError ?: state.phonemeStatsError
    val focus = state.phonemeFocus
    // The card is hidden while loading, and also when there is nothing to show: no sessions, no
    // error and no focus sound.
    if (state.pronunciationLoading || (sessions.isEmpty() && error == null && focus == null)) return
    ProgressCard {
        Text(stringResource(R.string.ov4_kpi_pron_label).uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
        error?.let { Text(it, style = type.body, color = colors.danger.asColor()) }
        val format = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
        sessions.take(3).forEach { session ->
            val day = java.time.Instant.ofEpochMilli(session.startedAtMillis).atZone(java.time.ZoneId.systemDefault()).format(format)
            // The session is opened with its kind's enum name and its source id.
            Row(Modifier.fillMaxWidth().heightIn(min = 40.dp).clickable { onSession(session.kind.name, session.sourceId) }, verticalAlignment = Alignment.CenterVertically) {
                Text("$day · ${session.turnCount}", Modifier.weight(1f), style = type.body, color = colors.textPrimary.asColor())
                // The score is truncated, not rounded, so 84.9 shows 84.
                Text(session.avgPronScore.toInt().toString(), style = type.titleMedium, color = colors.accent.asColor())
            }
        }
        if (focus != null) {
            Text(stringResource(R.string.b1019_pron_sounds_title), style = type.label, color = colors.textSecondary.asColor())
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("/${focus.phoneme}/ · ×${focus.count}", Modifier.weight(1f), style = type.body, color = colors.textPrimary.asColor())
                // Filters practice to the focus sound by its phoneme string, without the
                // surrounding slashes.
                TextButton(onClick = { onPracticeFilter(focus.phoneme) }) { Text(stringResource(R.string.b1019_pron_sound_practice)) }
            }
        }
    }
}

/** The activity heatmap with its legend and footer, the streak in the header; nothing while it loads. */
@Composable
private fun ActivityCard(state: ProgressOverviewUiState) {
    // Nothing renders while loading, not even the header with the streak.
    if (state.activityStatus == LoadState.Loading) return
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val grid = state.activityGrid
    val streak = state.streak
    ProgressCard {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.ov4_activity_title), Modifier.weight(1f), style = type.titleStyle, color = colors.textPrimary.asColor())
            // The header shows the current run; the best run goes to the grid's footer.
            streak?.let { Text("🔥 " + pluralStringResource(R.plurals.ov4_streak_days, it.current, it.current), style = type.caption, color = colors.textSecondary.asColor()) }
        }
        // An error status or a missing grid both show the unavailable text, while the header and
        // the no-streak note still render.
        if (state.activityStatus == LoadState.Error || grid == null) {
            Text(stringResource(R.string.meta_activity_unavailable), style = type.body, color = colors.textSecondary.asColor())
        } else {
            // Passes the best run, or 0 when there is no streak, which switches the footer to the
            // active-days text.
            ActivityGridView(grid, streak?.best ?: 0)
        }
        // The no-streak note appears only when a streak exists with a current run of 0; a null
        // streak shows neither count nor note.
        if (streak != null && streak.current == 0) {
            Text(stringResource(R.string.meta_activity_streak_none), style = type.caption, color = colors.textSecondary.asColor())
        }
    }
}

/** A cell's colour: the base colour at level 0, then 35, 55 and 78 % of the way to the peak, the peak from level 4. */
private fun levelColor(level: Int, base: Color, peak: Color): Color = when (level) {
    // Any level outside 0 to 3, negative ones included, falls through to the peak colour.
    0 -> base
    1 -> lerp(base, peak, 0.35f)
    2 -> lerp(base, peak, 0.55f)
    3 -> lerp(base, peak, 0.78f)
    else -> peak
}

@Composable
private fun ActivityGridView(grid: GridData, longestStreak: Int) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Cells blend from surfaceVariant towards accent, and the legend below uses the same levels 0
    // to 4.
    val base = colors.surfaceVariant.asColor()
    val peak = colors.accent.asColor()
    val today = stringResource(R.string.meta_activity_today_cd)
    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
            // The 30 dp spacer lines the weekday header up with the month label column of each
            // row.
            Spacer(Modifier.width(30.dp))
            // Each header takes the 17 dp cell width but may draw wider without being clipped or
            // moving the next column.
            grid.weekdays.forEach { Text(it, Modifier.width(17.dp).wrapContentWidth(unbounded = true), style = type.labelSmall, color = colors.textPrimary.asColor(), maxLines = 1) }
        }
        grid.rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(row.monthLabel, Modifier.width(30.dp), style = type.labelSmall, color = colors.textPrimary.asColor(), maxLines = 1)
                row.days.forEach { day ->
                    if (day.placeholder) {
                        // A placeholder keeps its 17 dp slot empty, so real days stay under their
                        // weekday column.
                        Spacer(Modifier.size(17.dp))
                    } else {
                        val count = day.count
                        // A null count and 0 pick different descriptions; any other count uses the
                        // plural form with the count.
                        val activity = when (count) {
                            null -> stringResource(R.string.meta_activity_day_recorded_cd)
                            0 -> stringResource(R.string.meta_activity_day_none_cd)
                            else -> pluralStringResource(R.plurals.meta_activity_actions, count, count)
                        }
                        // The description joins the day's label and activity text, appending the
                        // today text only for today.
                        val description = "${day.label}, $activity" + if (day.isToday) ", $today" else ""
                        Box(
                            Modifier.size(17.dp).clip(RoundedCornerShape(3.dp)).background(levelColor(day.level, base, peak))
                                .border(if (day.isToday) 1.5.dp else 0.dp, colors.outlineStrong.asColor(), RoundedCornerShape(3.dp))
                                .semantics { contentDescription = description },
                        )
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.meta_activity_less), style = type.labelSmall, color = colors.textPrimary.asColor())
            (0..4).forEach { Box(Modifier.size(10.dp).clip(RoundedCornerShape(2.dp)).background(levelColor(it, base, peak))) }
            Text(stringResource(R.string.meta_activity_more), style = type.labelSmall, color = colors.textPrimary.asColor())
        }
        Text(
            if (longestStreak > 0) {
                pluralStringResource(R.plurals.meta_activity_footer_longest, longestStreak, grid.activeDays, grid.totalDays, longestStreak)
            } else {
                stringResource(R.string.meta_activity_active_days, grid.activeDays, grid.totalDays)
            },
            style = type.labelSmall, color = colors.textSecondary.asColor(),
        )
    }
}
