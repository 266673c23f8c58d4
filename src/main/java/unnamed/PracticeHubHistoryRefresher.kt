/*
 * Refreshes the practice hub's deck history as a suspending function of a coroutine scope. One
 * fetch of all deck summaries rebuilds the week strip and the past-day list in a single state
 * update and sets deckHistoryOk. A failure is logged, and only that flag is passed to copyOf.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class PracticeHubHistoryRefresher(
    private val viewModel: PracticeHubViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.hubState
        // Today's deck is kept out of pastDays by comparing date strings, but every fetched deck
        // still goes to buildWeekDays.
        viewModel.fetchPracticeDecksUseCase(FetchPracticeDecksUseCase.Input()).fold(
            onSuccess = { result ->
                @Suppress("UNCHECKED_CAST") val decks = result as List<PracticeDeckSummary>
                val todayStr = PracticeHubViewModel.todayDateString(viewModel)
                state.update { s ->
                    s.copyOf(
                        week = PracticeHubViewModel.buildWeekDays(viewModel, decks, todayStr, s.today),
                        pastDays = decks.filter { it.deckDate != todayStr }.map { PracticeHubViewModel.toDeckUi(viewModel, it, todayStr) }.toImmutableList(),
                        deckHistoryOk = true,
                    )
                }
            },
            onFailure = { err ->
                Timber.e(err, "Practice hub: deck history failed")
                state.update { it.copyOf(deckHistoryOk = false) }
            },
        )
    }
}
