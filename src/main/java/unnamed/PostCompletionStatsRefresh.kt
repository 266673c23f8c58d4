package unnamed

import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import kotlinx.coroutines.flow.update

/**
 * Refreshes the practice deck stats after completion: re-creates today's deck and merges its progress into the
 * UI state. A deck with no cards keeps the previous snapshot.
 */
class PostCompletionStatsRefresh(private val owner: PracticeDeckViewModel) {
    suspend operator fun invoke() {
        // A failed re-creation is only logged; the previous snapshot and UI state stay as they
        // were.
        owner.createTodayDeck(CreateTodayDeckUseCase.Input(owner.deckSize())).onSuccess { snap ->
            if (snap.cards.isNotEmpty()) owner.lastSnapshot = snap
            // A null today30 keeps the earlier value, and unlimitedLeftToday is OR-ed, so once it
            // is true this merge never turns it back to false.
            owner.uiState.update { state ->
                state.copy(
                    todaySolved = snap.progress.solvedToday,
                    today30 = snap.today30 ?: state.today30,
                    unlimitedLeftToday = snap.unlimitedLeft || state.unlimitedLeftToday,
                    alreadyPracticedToday = snap.alreadyPracticed,
                )
            }
            // Republished even when the deck was empty and lastSnapshot was kept.
            owner.publishState()
        }
            .onFailure { Log.logger.log(it, "Practice deck post-completion stats refresh failed") }
    }
}
