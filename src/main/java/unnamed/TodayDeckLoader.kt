package unnamed

import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import kotlinx.coroutines.flow.update

private suspend fun PracticeHubViewModel.loadTodayDeck() {
        val input = CreateTodayDeckUseCase.Input(dailyTarget = dailyLimit())
        createTodayDeckUseCase(input)
            .onSuccess { deck ->
                val built = mapToState(deck)
                // The update reads the current week, so bank labels apply to the latest state.
                _uiState.update { current ->
                    current.copy(
                        todayDeck = built,
                        weeklyCards = applyBankLabels(current.week, built),
                        isLoading = true,
                    )
                }
                logTiming("live today deck landed")
                // Only the first arrival is logged.
                if (!reloadPending) {
                    reloadPending = true
                    // Elapsed ms is the nanoTime difference divided by 1,000,000, so 250,000,000
                    // ns logs 250.
                    Logger2.info(
                        "PracticeHub timing: hero first content from %s after %d ms",
                        "network",
                        (System.nanoTime() - startTimeNanos) / 1_000_000L,
                    )
                }
                clearPendingFlag(built)
                // An incomplete deck shows the notice and cancels todayDeckJob; only a complete
                // deck goes to handleTodayDeck.
                if (!deck.complete) showNoMoreNotice()
                if (deck.complete) {
                    handleTodayDeck(deck)
                } else {
                    todayDeckJob?.cancel()
                }
            }
            .onFailure { error ->
                Logger2.error(error, "Practice hub: today deck failed")
                // On failure only loading is cleared; the deck already shown stays.
                _uiState.update { it.copy(isLoading = false) }
            }
    }
