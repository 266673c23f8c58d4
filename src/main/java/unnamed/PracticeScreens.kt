/*
 * Compose UI for the practice hub; the JvmName gives Java callers the class name PracticeScreens.
 * PracticeScreen gets its view model (the one passed in, or one from Koin keyed by the two
 * filters) and collects its state flow. It then lays out the notice, the filter banner, the open
 * card sheet, today's deck, the stats and week, the card list and past decks. The sections only
 * read PracticeUiState and call the view model's actions. Those actions update the state flow,
 * which recomposes the screen.
 */
@file:JvmName("PracticeScreens")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.ProgressSection
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The practice hub (PracticeRoute(mistakeEntryId, deckFilter)): today's deck with its progress, daily cap and
 * "practise more", the streak and the week, the practice cards (a card opens in a sheet to grade, answer or stop
 * practising), and the earlier decks. [onOpenDeck] opens a deck by date ("" for today's), [onOpenChat] the AI-mate
 * chat, [onUpgrade] the paywall, [onShowAll] the hub without its filter; [onBack] is null without a filter.
 */
@Composable
fun PracticeScreen(
    mistakeEntryId: String,
    deckFilter: String,
    onProgressSection: (ProgressSection) -> Unit,
    onBack: (() -> Unit)?,
    onOpenChat: () -> Unit,
    onOpenDeck: (String) -> Unit,
    onUpgrade: () -> Unit,
    onShowAll: () -> Unit,
    modifier: Modifier?,
    viewModel: PracticeHubViewModel?,
) {
    // The Koin key includes both filter values, so each mistake/deck filter pair gets its own view
    // model. parametersOf hands those values to its definition in this order, and a passed-in
    // viewModel skips Koin entirely.
    val vm = viewModel ?: koinViewModel<PracticeHubViewModel>(key = "hub:$mistakeEntryId:$deckFilter") {
        parametersOf(mistakeEntryId, deckFilter)
    }
    @Suppress("UNCHECKED_CAST")
    val state by (vm.stateHolder as StateFlow<PracticeUiState>).collectAsState()
    PracticeScaffold(stringResource(R.string.practice_hub_title), null, onBack, modifier ?: Modifier) {
        state.notice?.let { PracticeNotice(it) { vm.dismissNotice() } }
        // If either filter is non-blank, the hub is shown as filtered and onShowAll is offered to
        // leave the filter.
        if (mistakeEntryId.isNotBlank() || deckFilter.isNotBlank()) {
            PracticeText(stringResource(R.string.practice_hub_filtered), secondary = true)
            PracticeButton(stringResource(R.string.practice_hub_show_all), onShowAll, primary = false)
        }
        // The sheet appears inline while replayCard is set. openItem sets it, and closeItem or a
        // successful suspend clears it.
        state.replayCard?.let { HubCardSheet(it, vm) }
        TodaySection(state, vm, onOpenDeck, onOpenChat, onUpgrade)
        StatsSection(state, onProgressSection)
        CardsSection(state, vm)
        // The section is drawn only when there are past decks, and each row opens its deck by
        // date.
        val past = state.pastDays.map { it as PracticeDayRow }
        if (past.isNotEmpty()) {
            PracticeSection {
                PracticeText(stringResource(R.string.practice_hub_past_title), secondary = true)
                // Each row is keyed by DayKey, so Compose ties a row's state to its day rather
                // than its position when the list changes.
                past.forEach { day ->
                    key(DayKey(day).key) {
                        Text(
                            stringResource(R.string.practice_hub_past_row, day.label, day.done, day.total),
                            color = LocalAppColors.current.textPrimary.asColor(),
                            style = WeekFocalStyleLocal.LOCAL.current.body,
                            modifier = Modifier.fillMaxWidth().clickable { onOpenDeck(day.date) }.padding(vertical = 6.dp),
                        )
                    }
                }
            }
        }
    }
}

/** Today's deck: its progress and next card, the way in, the day's cap, and "practise more" once it is done. */
@Composable
private fun TodaySection(state: PracticeUiState, vm: PracticeHubViewModel, onOpenDeck: (String) -> Unit, onOpenChat: () -> Unit, onUpgrade: () -> Unit) {
    val today = state.today
    PracticeSection {
        PracticeText(stringResource(R.string.practice_hub_today_title), title = true)
        when {
            // The spinner shows only while no deck is known yet; a deck already in state (for
            // example from the cache) is shown even during loading.
            today == null && state.loadPhase == LoadPhase.Loading -> PracticeLoading()
            // A missing deck, a noData deck and an empty deck all reach this branch. todayDeckOk
            // == false shows the load error; true or null (not yet known) shows the empty text.
            today == null || today.noData || today.totalCount == 0 -> {
                PracticeText(stringResource(if (state.todayDeckOk == false) R.string.meta_practice_today_load_error else R.string.practice_hub_today_none), secondary = true)
                PracticeButton(stringResource(R.string.practice_hub_chat), onOpenChat, primary = false)
            }
            else -> {
                PracticeText(stringResource(R.string.practice_hub_today_progress, today.doneCount, today.totalCount))
                // needsTodayDeck adds a note that some cards are still being prepared.
                if (today.needsTodayDeck) PracticeText(stringResource(R.string.meta_practice_today_preparing_some), secondary = true)
                today.sourceRef?.let { PracticeText(stringResource(R.string.practice_hub_today_next, it.title), secondary = true) }
                // canStartSession decides the daily cap. When capped, the cap notice is shown,
                // plus the upgrade button only if showUpsell is set.
                val capped = !today.canStartSession()
                if (capped) {
                    PracticeNotice(stringResource(R.string.practice_hub_today_cap), null)
                    if (state.showUpsell) PracticeButton(stringResource(R.string.practice_hub_upgrade), onUpgrade)
                }
                // There are three outcomes. Cards available and not capped opens today's deck,
                // where "" means today. No cards available offers "practise more", disabled while
                // busy or capped. Cards available but capped shows no button; for example,
                // availableCount 3 while capped shows only the cap notice.
                if (today.availableCount > 0 && !capped) {
                    PracticeButton(stringResource(R.string.practice_hub_today_open), { onOpenDeck("") })
                } else if (today.availableCount == 0) {
                    PracticeButton(
                        stringResource(if (state.moreBusy) R.string.meta_deck_more_busy else R.string.meta_deck_more_cta),
                        { vm.practiseMore() }, enabled = !state.moreBusy && !capped,
                    )
                }
            }
        }
    }
}

@Composable
private fun StatsSection(state: PracticeUiState, onProgressSection: (ProgressSection) -> Unit) {
    PracticeSection {
        // Streak, due count and warm-ups each appear only when positive; a null dueCount is hidden
        // too.
        if (state.streakDays > 0) PracticeText(stringResource(R.string.practice_hub_streak, state.streakDays))
        state.dueCount?.takeIf { it > 0 }?.let { PracticeText(stringResource(R.string.practice_hub_due, it), secondary = true) }
        if (state.warmupCap > 0) PracticeText(stringResource(R.string.practice_hub_warmups, state.warmupsUsedToday, state.warmupCap), secondary = true)
        val week = state.week.map { it as PracticeWeekDay }
        if (week.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                week.forEach { day ->
                    Column {
                        PracticeText(day.label, secondary = !day.isToday)
                        // For example, done 2 of 5 shows "2/5", and a day with total 0 shows "·".
                        // Complete days are tinted with the success colour.
                        PracticeText(if (day.total > 0) "${day.done}/${day.total}" else "·", secondary = true,
                            color = if (day.complete) LocalAppColors.current.success else null)
                    }
                }
            }
        }
        PracticeButton(stringResource(R.string.practice_hub_progress), { onProgressSection(ProgressSection.Overview) }, primary = false)
    }
}

@Composable
private fun CardsSection(state: PracticeUiState, vm: PracticeHubViewModel) {
    val rows = state.rows.map { it as PracticeItemUi }
    PracticeSection {
        PracticeText(stringResource(R.string.practice_hub_cards_title), secondary = true)
        when {
            // The spinner shows only while loading with no rows yet. An Error phase shows
            // errorMessage or the generic text, but any rows still render below it.
            state.loadPhase == LoadPhase.Loading && rows.isEmpty() -> PracticeLoading()
            state.loadPhase == LoadPhase.Error -> PracticeText(state.errorMessage ?: stringResource(R.string.meta_practice_hub_load_error))
            rows.isEmpty() -> PracticeText(stringResource(R.string.practice_hub_cards_empty), secondary = true)
        }
        rows.forEach { row ->
            val answer = row.answer
            // A BestScore shows its score and PendingAnswer shows pending. Anything else,
            // including ResultAnswer, shows answered.
            val status = when {
                answer is BestScore -> stringResource(R.string.practice_card_score, answer.score)
                answer is PendingAnswer -> stringResource(R.string.practice_card_pending)
                else -> stringResource(R.string.practice_card_answered)
            }
            // Tapping a row calls openItem, which stores the row's sourceItem as replayCard.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { vm.openItem(row) }.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(row.title.orEmpty(), color = LocalAppColors.current.textPrimary.asColor(), style = WeekFocalStyleLocal.LOCAL.current.body, modifier = Modifier.weight(1f))
                PracticeText(status, secondary = true)
            }
        }
    }
}

/** The opened card: graded (flashcard), answered (cloze) or shown (shadowing), and the way to stop practising it. */
@Composable
private fun HubCardSheet(item: PracticeSourceItem, vm: PracticeHubViewModel) {
    // Because remember is keyed by item.id, opening another card resets revealed to false.
    var revealed by remember(item.id) { mutableStateOf(false) }
    PracticeSection {
        when (item.type) {
            // A completed flashcard is shown read-only with its front and back. Otherwise it shows
            // the grade content, revealed through the local flag.
            CardType.FLASHCARD -> if (item.completed) {
                item.flashcard?.let { PracticeText(it.front, title = true); it.backMeaning?.let { m -> PracticeText(m) } }
                PracticeText(stringResource(R.string.practice_card_answered), secondary = true)
            } else {
                FlashcardGradeContent(item, revealed, busy = false, onReveal = { revealed = true }) { vm.gradeFlashcard(item.id, it) }
            }
            // The answer goes to answerCloze, which re-reads the card so this sheet then shows the
            // correction.
            CardType.CLOZE -> ClozeCardContent(item, busy = false) { vm.answerCloze(item.id, it) }
            CardType.SHADOWING -> {
                item.shadowing?.let { PracticeText(it.referenceText, title = true) }
                // The best-score line appears only once a score exists.
                item.shadowing?.bestScore?.let { PracticeText(stringResource(R.string.practice_deck_best_score, it), secondary = true) }
            }
            CardType.UNKNOWN -> PracticeText(item.title)
        }
        // Suspend and close are offered for every card type, including UNKNOWN.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            PracticeButton(stringResource(R.string.practice_card_suspend), { vm.suspendItem(item) }, primary = false)
            PracticeButton(stringResource(R.string.practice_card_close), { vm.closeItem() }, primary = false)
        }
    }
}
