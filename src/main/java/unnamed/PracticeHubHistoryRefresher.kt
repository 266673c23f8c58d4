package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDecksUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal class PracticeHubHistoryRefresher(
    private val viewModel: PracticeHubViewModel,
) {
    /**
     * On failure, week and pastDays keep their previous values and only deckHistoryOk becomes
     * false.
     */
    suspend operator fun invoke() {
        val state = viewModel.stateFlow
        viewModel.fetchPracticeDecksUseCase(FetchPracticeDecksUseCase.Input()).fold(
            onSuccess = { decks ->
                val todayStr = viewModel.todayDateString()
                state.update { s ->
                    s.copy(
                        week = viewModel.buildWeekDays(decks, todayStr, s.today),
                        pastDays = decks.filter { it.date != todayStr }.map { viewModel.toDeckUi(it, todayStr) }.toImmutableList(),
                        deckHistoryOk = true,
                    )
                }
            },
            onFailure = { err ->
                Log3.logger.error(err, "Practice hub: deck history failed")
                state.update { it.copy(deckHistoryOk = false) }
            },
        )
    }
}
