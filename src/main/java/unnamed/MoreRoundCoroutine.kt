/*
 * Asks createTodayDeck for a fresh deck, with force_new set and deckSize as the limit, and then
 * updates the view model by outcome. A snapshot with a non-negative nextIndex is applied as a
 * PracticeEffect and clears moreRemaining. Otherwise the round is disabled and a notice is shown,
 * unless the snapshot is stale and fetchTodayDeck is present, in which case the code defers to
 * loadToday. A failure is logged, clears moreRemaining and shows the failure notice. Every uiState
 * change goes through a compareAndSet retry loop.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase

internal class MoreRoundCoroutine(
    private val viewModel: PracticeDeckViewModel,
) {
    suspend operator fun invoke() {
        val result =
            viewModel.createTodayDeck.invoke(
                input =
                    CreateTodayDeckUseCase.Input(limit = viewModel.deckSize.invoke(), force_new = true),
            )
        result.onSuccess { data ->
            val snapshot = data
            // For example, nextIndex 0 applies the snapshot, while -1 takes the else branch.
            if (snapshot.nextIndex() >= 0) {
                val effect =
                    PracticeEffect(
                        snapshot = snapshot,
                        visual = DefaultsHolder2.DEFAULT,
                        alert = null,
                        lines = emptyMap(),
                    )
                viewModel.applySnapshot(effect)
                // Rereads the state and retries until compareAndSet wins, so a concurrent uiState
                // update is not overwritten; only moreRemaining changes.
                do {
                    val value = viewModel.uiState.value
                    val uiState = value
                } while (!viewModel.uiState.compareAndSet(
                        expect = value,
                        update = uiState.copy(moreRemaining = 0),
                    ))
                // A stale snapshot also reloads today's deck
                if (snapshot.stale) {
                    viewModel.loadToday()
                }
            } else {
                // Returns before disabling more or showing a notice, and leaves moreNoticePending
                // set for the reload.
                if (snapshot.stale && viewModel.fetchTodayDeck != null) {
                    viewModel.moreNoticePending = true
                    viewModel.loadToday()
                    return
                }
                do {
                    val value = viewModel.uiState.value
                    val uiState = value
                } while (!viewModel.uiState.compareAndSet(
                        expect = value,
                        update =
                            uiState.copy(
                                moreEnabled = false,
                                moreRemaining = snapshot.remaining,
                            ),
                    ))
                val anyString2 =
                    viewModel.app.getString(R.string.meta_deck_more_none_notice)
                val string2 = anyString2
                viewModel.showNotice(text = string2)
            }
        }.onFailure { e ->
            Logger2.error(e, "Practice deck: more round failed")
            // Unlike the no-card path, this leaves moreEnabled as it was.
            do {
                val value = viewModel.uiState.value
                val uiState = value
            } while (!viewModel.uiState.compareAndSet(
                    expect = value,
                    update = uiState.copy(moreRemaining = 0),
                ))
            val anyString = viewModel.app.getString(R.string.meta_warmup_action_failed)
            val string = anyString
            viewModel.showNotice(text = string)
        }
    }
}
