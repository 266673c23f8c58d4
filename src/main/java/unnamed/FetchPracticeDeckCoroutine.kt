package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDeckUseCase
import timber.log.Timber

/**
 * Re-fetches the practice deck for [date], through the deck repository when there is one and the use case
 * otherwise. A deck with cards becomes [PracticeDeckViewModel.lastSnapshot]; the screen state is republished on success.
 */
class FetchPracticeDeckCoroutine(private val owner: PracticeDeckViewModel, private val date: String) {
    suspend operator fun invoke() {
        // deckSize is a function and is read again when the input is built.
        val deckSize = owner.deckSize
        val deckRepository = owner.deckRepository
        // The repository result is unwrapped to its snapshot so both branches give the same type.
        val result = if (deckRepository == null) {
            owner.fetchPracticeDeck(FetchPracticeDeckUseCase.Input(date, deckSize()))
        } else {
            deckRepository.fetchPracticeDeck(date, deckSize()).map { it.snapshot }
        }
        // A failure is only logged; lastSnapshot and the screen state stay unchanged.
        result.onSuccess { snap ->
            if (snap.cards.isNotEmpty()) owner.lastSnapshot = snap
            // Published even when an empty deck kept the old snapshot.
            owner.publishState()
        }
            .onFailure { Timber.e(it, "Practice deck play-history refresh failed (date=%s)", date) }
    }
}
