/*
 * Draws the Today tab as one scrolling column built from the view model's TodayUiState: plan
 * banner, weekly stars, the hero mission card, suggested call, next meeting, and the week summary
 * with its practice card. Each card reads its own slice of the state and shows that slice, a
 * placeholder or an error with retry, or nothing when the slice is null. Hero actions become
 * navigation targets through targetOf and go out through the callbacks. Mission selection,
 * completion, skipping and retries call StorylineViewModel directly. The smaller composables all
 * use TodayCard as their rounded, optionally clickable shell.
 */
@file:JvmName("MeetingsTabScreens")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import org.koin.compose.viewmodel.koinViewModel
import java.util.Locale

/**
 * The Today tab (TodayRoute): the plan banner, the stars of the week, the storyline's current
 * mission with its rows and complete/skip, the suggested call with the voice minutes left, the
 * next meeting, the week's progress and the practice cards of the day.
 *
 * [onTarget] opens what a mission leads to, [onPractice] the practice deck, [onMeetingLobby] a
 * meeting's lobby, [onScheduleMeeting] the scheduler, [onCall] a call with an agent, [onProgress]
 * the progress overview, [onMeetingCalendar] the calendar tab and [onUpgrade] the paywall.
 */
@Composable
fun MeetingsTabScreen(
    onTarget: (NavigationTarget) -> Unit,
    onPractice: () -> Unit,
    onMeetingLobby: (String) -> Unit,
    onScheduleMeeting: () -> Unit,
    onCall: (String) -> Unit,
    onProgress: () -> Unit,
    onMeetingCalendar: () -> Unit,
    onUpgrade: () -> Unit,
    modifier: Modifier?,
    viewModel: StorylineViewModel?,
) {
    // A passed view model is used as it is. Only when it is null does koinViewModel resolve one
    // from Koin.
    val vm = viewModel ?: koinViewModel<StorylineViewModel>()
    // collectAsState recomposes the screen on each new state. The cast throws ClassCastException
    // if uiState ever holds something other than a TodayUiState.
    val state = vm.uiState.collectAsState().value as TodayUiState
    val colors = LocalAppColors.current
    // Both paddings come after verticalScroll, so they sit inside the scrolled content rather than
    // shrinking the viewport. The bottom padding adds LocalDockInset.current to the 16 dp.
    Column(
        (modifier ?: Modifier).fillMaxSize().background(colors.background.asColor()).verticalScroll(rememberScrollState()).padding(16.dp).padding(bottom = LocalDockInset.current),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each optional card is emitted only when its state field is non-null, and spacedBy(12.dp)
        // spaces only the children actually emitted, so a missing card leaves no empty gap.
        state.planBanner?.let { PlanBanner(it, onUpgrade) }
        // The week's star total appears here as a plain line and again, in plural form, inside
        // WeekSection.
        state.starsThisWeek?.let {
            Text("★ " + stringResource(R.string.ui_star_reward_week_total, it), style = WeekFocalStyleLocal.LOCAL.current.label, color = colors.textSecondary.asColor())
        }
        // The else branch covers every phase other than Loading and Error. A state in such a phase
        // with a null hero therefore shows nothing in this spot.
        when (state.loadPhase) {
            LoadPhase.Loading -> repeat(2) { Box(Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor())) }
            LoadPhase.Error -> TodayCard {
                Text(stringResource(R.string.today_load_error), style = WeekFocalStyleLocal.LOCAL.current.body, color = colors.textPrimary.asColor())
                TextButton(onClick = vm::retry) { Text(stringResource(R.string.meta_retry)) }
            }
            else -> state.hero?.let { HeroSection(it, onTarget, vm) }
        }
        // The suggested call sits outside the loadPhase switch, so it can appear while the hero
        // area still shows placeholders or an error.
        state.suggestedCall?.let { SuggestedCall(it, onCall, onUpgrade) }
        SectionHeader(stringResource(R.string.today_section_next), stringResource(R.string.today_meeting_calendar_action), onMeetingCalendar)
        // The meetings card retries through vm::beginLoading, while the hero error card retries
        // through vm::retry.
        NextMeeting(state, onMeetingLobby, onScheduleMeeting, onUpgrade, vm::beginLoading)
        SectionHeader(stringResource(R.string.today_section_week), null, null)
        WeekSection(state, onProgress, onPractice)
    }
}

/** Where a mission's action leads; null: nowhere. */
private fun targetOf(action: HeroAction): NavigationTarget? = when (action) {
    is CallAgentAction -> VoiceCallTarget(action.agentId)
    is ChatWithAgentAction -> CoworkerDm(action.agentId, action.displayName)
    is OpenMeetingAction -> MeetingLobbyTarget(action.meetingId)
    is MeetingListAction, MeetingCalendarAction -> MeetingCalendarTarget
    is AgentProfileAction -> AgentProfileTarget(action.agentId, action.displayName)
    // Object cases match by equality without an is check. Because this when is an expression over
    // a sealed interface, adding a new HeroAction kind stops compilation until it gets a branch
    // here.
    MistakeLedgerAction -> ProgressTarget
    // Explore and no-action map to null. HeroSection then shows no go button, though complete and
    // skip still appear when the hero has an id.
    ExploreAppAction, NoHeroAction -> null
}

/**
 * Shared card shell. clickable goes after clip and background and before padding, so the ripple is
 * clipped to the rounded shape and the padded area also takes taps. A null onClick leaves the card
 * inert.
 */
@Composable
private fun TodayCard(onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalAppColors.current
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor()).then(clickable).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content,
    )
}

/**
 * The whole banner is a single touch target that calls onUpgrade for either banner kind. heightIn
 * keeps it at least 48 dp tall even with one short line.
 */
@Composable
private fun PlanBanner(banner: PlanBannerCard, onUpgrade: () -> Unit) {
    val colors = LocalAppColors.current
    // This when has no else, so a new PlanBannerCard subclass will not compile until it gets text
    // here. For example, TrialActiveBanner(3) formats paywall_trial_days_left with 3.
    val text = when (banner) {
        is TrialActiveBanner -> stringResource(R.string.paywall_trial_days_left, banner.daysLeft)
        TrialUnusedBanner -> stringResource(R.string.today_trial_unused)
    }
    Box(
        Modifier.fillMaxWidth().heightIn(min = 48.dp).clip(RoundedCornerShape(12.dp)).background(colors.brandSurface.asColor())
            .clickable(onClick = onUpgrade).padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) { Text(text, style = WeekFocalStyleLocal.LOCAL.current.label, color = colors.onBrandSurface.asColor()) }
}

@Composable
private fun HeroSection(hero: HeroCard, onTarget: (NavigationTarget) -> Unit, vm: StorylineViewModel) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // Computed before the card so the action row can test it. A null target hides only the go
    // button.
    val target = targetOf(hero.action)
    TodayCard {
        // Uppercasing with Locale.ROOT keeps the result independent of the device language, so an
        // i never becomes the Turkish dotted capital.
        hero.personaLabel?.let { Text(it.uppercase(Locale.ROOT), style = type.labelSmall, color = colors.accent.asColor()) }
        Text(hero.title, style = type.titleStyle, color = colors.textPrimary.asColor())
        if (hero.subtitle.isNotBlank()) Text(hero.subtitle, style = type.body, color = colors.textSecondary.asColor())
        if (hero.meta.isNotBlank()) Text(hero.meta, style = type.caption, color = colors.textTertiary.asColor())
        // The progress line shows only when the total is positive. doneCount 2 with totalCount 5
        // formats meeting_goals_progress(2, 5), while a total of 0 hides the line instead of
        // showing 0 of 0.
        if (hero.totalCount > 0) {
            Text(stringResource(R.string.meeting_goals_progress, hero.doneCount, hero.totalCount), style = type.caption, color = colors.textSecondary.asColor())
        }
        // rows is a List<*>, so any entry that is not a MissionRow is skipped silently instead of
        // failing a cast.
        hero.rows.filterIsInstance<MissionRow>().forEach { row ->
            val mark = when (row.state) {
                MissionRowState.Done -> "✓"
                MissionRowState.Current -> "●"
                MissionRowState.Upcoming -> "○"
            }
            // Only upcoming rows take taps, and a tap passes that row's missionId to
            // vm.selectMission. Done and current rows ignore taps.
            val select = if (row.state == MissionRowState.Upcoming) Modifier.clickable { vm.selectMission(row.missionId) } else Modifier
            Row(Modifier.fillMaxWidth().heightIn(min = 32.dp).then(select), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title the width left after the reward text, so a long title
                // wraps instead of pushing the reward off the row.
                Text("$mark  ${row.title}", Modifier.weight(1f), style = type.bodySmall,
                    color = (if (row.state == MissionRowState.Current) colors.textPrimary else colors.textSecondary).asColor())
                // A reward of zero or less shows no reward text.
                if (row.reward > 0) Text(stringResource(R.string.today_hero_reward, row.reward), style = type.caption, color = colors.textSecondary.asColor())
            }
        }
        // A blank hero id hides the whole action row, go, complete and skip included, even when
        // the action has a target.
        if (hero.id.isNotBlank()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (target != null) {
                    Box(
                        Modifier.heightIn(min = 44.dp).clip(RoundedCornerShape(22.dp)).background(colors.accent.asColor())
                            .clickable { onTarget(target) }.padding(horizontal = 18.dp, vertical = 10.dp),
                        contentAlignment = Alignment.Center,
                    ) { Text(stringResource(R.string.today_hero_go), style = type.labelLarge, color = colors.onAccent.asColor()) }
                }
                // Complete and skip pass no mission id. The view model decides which mission they
                // act on.
                TextButton(onClick = vm::completeCurrentMission) { Text(stringResource(R.string.today_mission_complete)) }
                TextButton(onClick = vm::skipCurrentMission) { Text(stringResource(R.string.today_mission_skip), color = colors.textSecondary.asColor()) }
            }
        }
    }
}

@Composable
private fun SuggestedCall(call: SuggestedCallCard, onCall: (String) -> Unit, onUpgrade: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    // A tap starts the call only when the card is unlocked and minutesLeft is above zero. An
    // unlocked card with 0 minutes, or any locked card, calls onUpgrade instead.
    TodayCard(onClick = { if (call.unlocked && call.minutesLeft > 0) onCall(call.agentId) else onUpgrade() }) {
        Text(stringResource(R.string.today_call_title, call.personaLabel), style = type.titleMedium, color = colors.textPrimary.asColor())
        // The caption depends only on unlocked: the minutes quota when unlocked, otherwise the
        // paywall title. An unlocked card with 0 minutes therefore still shows its quota line.
        Text(
            if (call.unlocked) stringResource(R.string.dms_composer_voice_quota_m, call.minutesLeft) else stringResource(R.string.paywall_title),
            style = type.caption, color = colors.textSecondary.asColor(),
        )
    }
}

@Composable
private fun SectionHeader(title: String, actionLabel: String?, onAction: (() -> Unit)?) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(title.uppercase(Locale.ROOT), style = type.labelSmall, color = colors.textSecondary.asColor())
        // The action button appears only when both a label and a callback are given. Passing just
        // one of them draws only the title.
        if (actionLabel != null && onAction != null) TextButton(onClick = onAction) { Text(actionLabel, style = type.caption) }
    }
}

@Composable
private fun NextMeeting(state: TodayUiState, onLobby: (String) -> Unit, onSchedule: () -> Unit, onUpgrade: () -> Unit, onRetry: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val next = state.nextMeeting
    // Branch order matters. A known next meeting shows even while meetings are loading or have
    // failed. Only without one does meetingsPhase choose a 64 dp placeholder, an error card with
    // retry, or finally the schedule card.
    when {
        next != null -> TodayCard(onClick = { onLobby(next.id) }) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(next.title, Modifier.weight(1f), style = type.titleMedium, color = colors.textPrimary.asColor())
                // The start label uses the danger color for an overdue meeting and the accent
                // color otherwise.
                Text(next.startLabel, style = type.label, color = (if (next.overdue) colors.danger else colors.accent).asColor())
            }
            if (next.subtitle.isNotBlank()) Text(next.subtitle, style = type.caption, color = colors.textSecondary.asColor())
        }
        state.meetingsPhase == MeetingsPhase.Loading -> Box(Modifier.fillMaxWidth().height(64.dp).clip(RoundedCornerShape(16.dp)).background(colors.surface.asColor()))
        state.meetingsPhase == MeetingsPhase.Error -> TodayCard {
            Text(stringResource(R.string.today_meetings_error), style = type.body, color = colors.textPrimary.asColor())
            TextButton(onClick = onRetry) { Text(stringResource(R.string.meta_retry)) }
        }
        else -> TodayCard(onClick = if (state.meetingLocked) onUpgrade else onSchedule) {
            // With meetingLocked, the fallback card shows the paywall title and calls onUpgrade.
            // Otherwise it offers scheduling through onSchedule.
            Text(
                stringResource(if (state.meetingLocked) R.string.paywall_title else R.string.meeting_picker_schedule_cta),
                style = type.titleMedium, color = colors.accent.asColor(),
            )
        }
    }
}

/**
 * The week card, which taps through to onProgress, is always drawn, even when all of its lines are
 * hidden. The practice card follows only when warmup data exists.
 */
@Composable
private fun WeekSection(state: TodayUiState, onProgress: () -> Unit, onPractice: () -> Unit) {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    TodayCard(onClick = onProgress) {
        val week = state.week
        // The active-days line needs both completed and goal to be non-null. For example, 3 and 5
        // format meta_activity_active_days(3, 5).
        if (week?.completed != null && week.goal != null) {
            Text(stringResource(R.string.meta_activity_active_days, week.completed, week.goal), style = type.titleMedium, color = colors.textPrimary.asColor())
        }
        // The count is passed twice: once to pick the plural form and once as the format argument.
        state.starsThisWeek?.let { Text(pluralStringResource(R.plurals.ov4_footer_stars, it, it), style = type.body, color = colors.textSecondary.asColor()) }
        // A null count or a count of 0 hides the open-mistakes line.
        state.openMistakes?.takeIf { it > 0 }?.let {
            Text(pluralStringResource(R.plurals.ov4_kpi_to_practise, it, it), style = type.body, color = colors.textSecondary.asColor())
        }
    }
    state.warmup?.let { warmup ->
        TodayCard(onClick = onPractice) {
            // Shows cards used against the limit, so 2 and 5 format today_practice_cards(2, 5).
            // The exhausted flag, resetAt and the credit fields are not read here.
            Text(stringResource(R.string.today_practice_cards, warmup.cardsUsed, warmup.cardsLimit), style = type.titleMedium, color = colors.textPrimary.asColor())
        }
    }
}
