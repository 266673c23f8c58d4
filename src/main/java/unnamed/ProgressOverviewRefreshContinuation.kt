/*
 * Reloads today's practice deck and turns it into the today-progress value and the deck
 * composition in the view model's UI state. On success both fields are replaced in one update. On
 * failure only a still-loading progress falls back to none, so earlier data is kept.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlinx.coroutines.flow.update
import kotlin.math.max

class ProgressOverviewRefreshContinuation(
    private val fetchTodayDeckUseCase: FetchTodayDeckUseCase,
    private val viewModel: ProgressOverviewViewModel,
) {


    suspend fun refresh() {
        val weekIndex = viewModel.dispatcher().toInt()
        fetchTodayDeckUseCase(FetchTodayDeckUseCase.Input(weekIndex = weekIndex))
            .onSuccess { deck ->
                viewModel.uiState.update { state ->
                    val items = deck.items
                    // A positive plannedCount supplies both total and completed. Otherwise both
                    // are counted from items, so 5 items with 2 COMPLETED give 2 of 5.
                    val total = if (deck.plannedCount > 0) deck.plannedCount else items.size
                    val completed = if (deck.plannedCount > 0) {
                        deck.completedCount
                    } else {
                        items.count { it.status == DeckItemStatus.COMPLETED }
                    }
                    // Items still to be done; skipped ones are not waiting.
                    val hasPending = items.any { it.status != DeckItemStatus.COMPLETED && !it.skipped }
                    // A deck finished today with nothing pending counts as done, using the larger
                    // of finishedCount and completed.
                    val progress: TodayProgress = if (deck.finishedToday && !hasPending) {
                        TodayProgressDone(max(deck.finishedCount, completed))
                    } else {
                        when {
                            total <= 0 -> TodayProgressNone
                            // When everything is complete but the deck is continuable, the result
                            // is full partial progress, such as 4 of 4 with continuation allowed,
                            // rather than done.
                            completed >= total && deck.continuable -> TodayProgressPartial(total, total, true)
                            completed >= total -> TodayProgressDone(total)
                            completed <= 0 -> TodayProgressNotStarted(total)
                            else -> TodayProgressPartial(completed, total, deck.continuable)
                        }
                    }
                    // Built only when items exist and either no positive plan is set or the plan
                    // equals the item count; a plan of 6 with 4 items gives null.
                    val composition = if (items.isNotEmpty() &&
                        (deck.plannedCount <= 0 || deck.plannedCount == items.size)
                    ) {
                        // Items whose id starts with "bank:" are counted apart from the rest, and
                        // a negative reviewQuota is read as 0.
                        val bankCount = items.count { it.id.startsWith("bank:") }
                        val quota = if (deck.hasReviewQuota) deck.reviewQuota.coerceAtLeast(0) else 0
                        DeckComposition(
                            items.size - bankCount,
                            bankCount,
                            quota,
                            deck.hasReviewQuota,
                            deck.continuable
                        )
                    } else {
                        null
                    }
                    state.copy(todayProgress = progress, deckComposition = composition)
                }
            }
            .onFailure { throwable ->
                Logger2.warn(throwable, "ProgressOverview: today deck read failed")
                viewModel.uiState.update { state ->
                    if (state.todayProgress == TodayProgressLoading) {
                        state.copy(todayProgress = TodayProgressNone)
                    } else {
                        state
                    }
                }
            }
    }


}
