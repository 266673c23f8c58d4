package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import kotlinx.coroutines.flow.update

/**
 * Starts a "practise more" round: creates a forced today deck, rebuilds the hub meta from it and updates the
 * hub state. On failure the shuffle flag is cleared and an error is shown.
 */
class PracticeMoreRoundCoroutine(private val owner: PracticeHubViewModel) {
    suspend operator fun invoke() {
        owner.createTodayDeckUseCase.invoke(CreateTodayDeckUseCase.Input(owner.deckSize(), true))
            .onSuccess { snap ->
                val meta = owner.mapToState(snap)

                val noneLeftToday = snap.noneLeftToday
                val futureDueCount = snap.futureDueCount()
                // Only a positive count arms the wait for tomorrow; zero or a negative count
                // leaves it off.
                val rearmForTomorrow = futureDueCount > 0
                // Another shuffle is only offered when nothing is due later and a today-deck fetch is available.
                val canReShuffleToday = !rearmForTomorrow && noneLeftToday && owner.fetchTodayDeckUseCase != null

                // week is built from the previous detailed meta and the new one, so it must be
                // computed before detailed is replaced.
                owner._stateFlow.update { prev ->
                    prev.copy(
                        week = PracticeHubViewModel.withBandLabels(prev.detailed, meta),
                        detailed = meta,
                        practiseMoreShuffle = canReShuffleToday,
                        awaitingTomorrow = rearmForTomorrow,
                    )
                }

                // The first-load flag follows the reshuffle offer.
                owner.awaitingFirstLoad = canReShuffleToday
                // The deck is handed on only when nothing is left today; otherwise any running
                // today-deck job is cancelled.
                if (noneLeftToday) owner.handleTodayDeck(snap) else {
                    owner.todayDeckJob?.cancel()
                }

                // Neither follow-up is available: tell the learner there is nothing more to practise.
                if (!rearmForTomorrow && !canReShuffleToday) {
                    owner.showError(owner.app.getString(R.string.meta_deck_more_none_notice))
                }
            }
            .onFailure { e ->
                Log.logger.log(e, "Practice hub: practise-more round failed")
                // Clearing the flag stops the hub from offering another shuffle after a failed
                // round.
                owner._stateFlow.update { it.copy(practiseMoreShuffle = false) }
                owner.showError(owner.app.getString(R.string.meta_practice_hub_action_error))
            }
    }
}
