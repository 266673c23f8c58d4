/*
 * Polls the drill-card use case up to ten times with backoff delays and feeds each returned page
 * into the view model. While the deck is preparing, a non-empty page replaces the deck through
 * applySnapshot. Once the deck is ready, cards are appended only while requestedPage is below the
 * card count. Polling stops early when a page reports nothing still preparing. Afterwards a deck
 * still in the preparing phase is published empty and flagged as timed out unless a page finished.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchDrillCardsUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DrillCardsPrefetchLoop(
  private val useCase: FetchDrillCardsUseCase,
  private val viewModel: PracticeDeckViewModel,
) {
  suspend fun run() {
    val uiState = viewModel.uiState
    var prepared = false
    // Indexes 0 through 9 are read, so backoffDelaysMs must hold at least ten entries.
    val delays = PracticeDeckViewModel.backoffDelaysMs

    val maxIterations = 10

    var index = 0

    delay(delays[index])

    // A failed call yields null, which skips every update below and lets polling continue.
    var pagePrepared = useCase(viewModel.buildDrillInput()).getOrNull() as DrillCardsPage?

    while (true){

      if(pagePrepared != null){
        viewModel.generatingCount = pagePrepared.preparing
        viewModel.capReached = pagePrepared.dailyLimitReached
        val newCards = pagePrepared.cards
        val current = uiState.value

        if (current.phase == DeckStatus.Preparing) {
          if (newCards.isNotEmpty()) {
            viewModel.applySnapshot(
              PracticeEffect(viewModel.summarize(newCards))
            )
          }
        } else if (current.phase == DeckStatus.Ready && current.requestedPage < current.cards.size) {
          viewModel.addCards(newCards)
        }
      }

      // Only a received page with preparing at zero or below ends polling as prepared; a null page
      // never does.
      if (pagePrepared != null && pagePrepared.preparing <= 0) {
        prepared = true
        break
      }

      // With maxIterations 10, fetches use delays[0] through delays[9], and the tenth increment
      // exits without an eleventh call.
      index++
      if (index >= maxIterations) break

      delay(delays[index])
      pagePrepared = useCase(viewModel.buildDrillInput()).getOrNull() as DrillCardsPage?

    }

    // Cleared on both exits, so no count from the last page outlives the loop.
    viewModel.generatingCount = 0

    // Still preparing once polling ends: leave that phase and publish an empty deck.
    if (uiState.value.phase == DeckStatus.Preparing) {
      uiState.update { current ->
        current.copy(drillTimedOut = !prepared)
      }

      viewModel.applySnapshot(
        PracticeEffect(viewModel.summarize(emptyList<Any>()))
      )
    }
  }
}
