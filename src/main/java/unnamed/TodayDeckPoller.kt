/*
 * Polls the today deck with growing delays, for up to 300000 ms of total delay, and feeds each
 * snapshot into PracticeDeckViewModel according to its current state. Polling ends early once a
 * fetched deck is no longer preparing, and finishPreparing runs when the loop ends.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TodayDeckPoller(
    val fetchTodayDeck: FetchTodayDeckUseCase,
    val viewModel: PracticeDeckViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var attempt = 0
        var elapsed = 0L
        while (elapsed < 300000L) {
            // Delays grow with each attempt and stay at the sixth one after that
            val plateauIndex = if (attempt <= 5) attempt else 5
            val delayMs = PracticeDeckViewModel.POLL_DELAYS_MS[plateauIndex]
            attempt++
            delay(delayMs)
            // Only delay time counts toward the limit, so time spent fetching makes the real wall
            // time longer.
            elapsed += delayMs
            val deck = fetchTodayDeck(FetchTodayDeckUseCase.Input(viewModel.deckSize())).getOrNull() as DeckSnapshot?
            if (deck != null) {
                val uiState = viewModel.uiState.value
                if (uiState.phase == DeckStatus.Preparing) {
                    // During preparation an empty deck is skipped, so the view keeps waiting.
                    if (!deck.isEmpty()) {
                        viewModel.applySnapshot(PracticeEffect(deck))
                    }

                } else if (viewModel.pending) {
                    // A pending request is cleared only when some card is ready; otherwise a later
                    // poll tries again.
                    if (deck.firstReadyIndex() >= 0) {
                        viewModel.pending = false
                        viewModel.applySnapshot(PracticeEffect(deck))
                        viewModel.uiState.update { it.copy(moreBusy = false) }
                    }

                } else if (uiState.mode == SourceType.TODAY &&
                    uiState.requestedPage < uiState.cards.size &&
                    viewModel.addCards(deck.cards)
                ) {
                    viewModel.publishState()
                }
            }

            // A null fetch result keeps the loop polling.
            if (deck != null && !deck.isPreparing) {
                break
            }
        }
        viewModel.finishPreparing()
    }
}
