/*
 * Loads today's practice deck into the hub state; the loader class only forwards to loadTodayDeck
 * on its view model. On success the deck is mapped into today, week bank labels are recomputed
 * from it inside the same update, and todayDeckOk is set. A complete deck goes to handleTodayDeck,
 * while an incomplete one shows a no-more notice and cancels todayDeckJob. Failure only clears
 * todayDeckOk, leaving earlier today and week data.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Loads today's deck into the hub (started by [PracticeHubViewModel.startLoading]). */
class TodayDeckLoader(
    private val viewModel: PracticeHubViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadTodayDeck()
}

private suspend fun PracticeHubViewModel.loadTodayDeck() {
        val input = CreateTodayDeckUseCase.Input(tzOffsetMinutes = tzOffsetMinutes())
        createTodayDeckUseCase(input)
            .onSuccess { result ->
                val deck = result as DeckSnapshot
                val built = mapToState(deck)
                hubState.update { current ->
                    current.copyOf(
                        today = built,
                        week = PracticeHubViewModel.applyBankLabels(current.week, built),
                        todayDeckOk = true,
                    )
                }
                PracticeHubViewModel.logTiming(this, "live today deck landed")
                // Only the first arrival is logged.
                if (!reloadPending) {
                    reloadPending = true
                    // Nanoseconds are divided by 1,000,000 to give milliseconds, so 250,000,000 ns
                    // logs 250 ms.
                    Timber.d(
                        "PracticeHub timing: hero first content from %s after %d ms",
                        "network",
                        (System.nanoTime() - startTimeNanos) / 1_000_000L,
                    )
                }
                PracticeHubViewModel.clearPendingFlag(this, built)
                if (!deck.complete) PracticeHubViewModel.showNoMoreNotice(this)
                if (deck.complete) {
                    handleTodayDeck(deck)
                } else {
                    todayDeckJob?.cancel()
                }
            }
            .onFailure { error ->
                Timber.e(error, "Practice hub: today deck failed")
                hubState.update { it.copyOf(todayDeckOk = false) }
            }
    }
