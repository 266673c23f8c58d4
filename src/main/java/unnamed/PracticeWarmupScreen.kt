/*
 * Renders the daily warm-up from the view model's state flow. The screen shows a loading
 * placeholder, an error line, the cap message with an upgrade offer, a caught-up message, or the
 * ready list shown one card at a time. WarmupScreen picks the branch from status and follows the
 * current index. WarmupCard draws the card by its type and sends each grade, cloze answer or
 * shadow toggle back to the view model. A launched effect opens the first card once items arrive,
 * unless a practice sheet is already active.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fennolor.aimatee.R

/**
 * The daily warm-up (WarmupRoute): the warm-up asked for once a day, then the pending cards one by one, graded,
 * answered or shadowed, and the day's warm-up count. At the day's cap the free plan is offered the upgrade.
 */
@Composable
internal fun WarmupScreen(
    onBack: () -> Unit,
    onProgress: () -> Unit,
    onUpgrade: () -> Unit,
    modifier: Modifier,
    viewModel: PracticeWarmupViewModel,
) {
    val state by viewModel.uiState.collectAsState()
    val items = state.items
    PracticeScaffold(
        title = stringResource(R.string.practice_warmup_title),
        progress = if (state.quotaLimit > 0) stringResource(R.string.practice_warmup_used, state.quotaUsed, state.quotaLimit) else null,
        onBack = onBack,
        modifier = modifier,
    ) {
        when (state.status) {
            WarmupStatus.Loading -> PracticeLoading()
            WarmupStatus.Error -> PracticeText(stringResource(R.string.practice_warmup_error))
            WarmupStatus.AtCap -> {
                PracticeText(stringResource(R.string.practice_warmup_at_cap))
                PracticeButton(stringResource(R.string.practice_deck_upgrade), onUpgrade)
                PracticeButton(stringResource(R.string.practice_deck_back_to_practice), onProgress, primary = false)
            }
            WarmupStatus.CaughtUp -> {
                PracticeText(stringResource(R.string.practice_warmup_caught_up))
                PracticeButton(stringResource(R.string.practice_deck_back_to_practice), onProgress, primary = false)
            }
            WarmupStatus.Ready -> {
                val index = state.currentIndex
                val item = items.getOrNull(index)
                // The done banner is drawn above the current card rather than replacing it, so
                // both render when all items are completed. The isNotEmpty check is needed because
                // all on an empty list is true.
                if (items.isNotEmpty() && items.all { it.completed }) {
                    PracticeText(stringResource(R.string.practice_warmup_done), title = true)
                    PracticeButton(stringResource(R.string.practice_deck_back_to_practice), onProgress, primary = false)
                }
                if (item != null) {
                    PracticeText(stringResource(R.string.practice_warmup_card_of, index + 1, items.size), secondary = true)
                    WarmupCard(item, state, viewModel)
                    // The next button appears only once the shown card is completed and is not the
                    // last; e.g. with 3 items, index 1 offers index 2, while index 2 offers
                    // nothing.
                    if (item.completed && index < items.lastIndex) {
                        PracticeButton(stringResource(R.string.ui_practice_reels_next_card), { viewModel.openCard(index + 1) })
                    }
                }
            }
        }
    }
    // Keyed on emptiness, so the effect reruns only when the list flips between empty and
    // non-empty, not on each item update. Reading uiState.value inside gets the sheet flag at the
    // moment it runs.
    LaunchedEffect(items.isNotEmpty()) {
        if (items.isNotEmpty() && !viewModel.uiState.value.practiceSheetActive) viewModel.openCard(0)
    }
}

@Composable
private fun WarmupCard(item: PracticeSourceItem, state: WarmupUiState, viewModel: PracticeWarmupViewModel) {
    // Keyed on item.id, so the revealed flag resets to hidden whenever a different card is shown.
    var revealed by remember(item.id) { mutableStateOf(false) }
    val player = rememberModelAudioPlayer()
    val failed = item.id in state.failedDotKeys
    PracticeSection {
        when (item.type) {
            CardType.FLASHCARD -> if (item.completed) {
                item.flashcard?.let { PracticeText(it.front, title = true); it.backMeaning?.let { m -> PracticeText(m) } }
                PracticeText(stringResource(R.string.practice_card_answered), secondary = true)
            } else {
                FlashcardGradeContent(item, revealed, busy = false, onReveal = { revealed = true }) { viewModel.gradeFlashcard(item.id, it) }
            }
            CardType.CLOZE -> ClozeCardContent(item, busy = false) { viewModel.answerCloze(item.id, it) }
            CardType.SHADOWING -> ShadowCardContent(
                item,
                recording = item.id in state.pendingShadowKeys,
                busy = false,
                takeScore = if (item.id in state.shadowSuccessKeys) item.shadowing?.bestScore else null,
                onListen = item.shadowing?.modelAudio?.let { audio -> { player.play(audio) } },
                onRecord = { viewModel.toggleShadow(item.id) },
            )
            CardType.UNKNOWN -> PracticeText(item.title)
        }
        // Cloze cards are left out, so a failed cloze action adds no failure line here.
        if (failed && item.type != CardType.CLOZE) PracticeText(stringResource(R.string.meta_warmup_action_failed), secondary = true)
    }
}
