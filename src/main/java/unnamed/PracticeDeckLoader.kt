/*
 * Loads the practice deck for the view model and applies the outcome. A deck date earlier than
 * today, with a repository and no source key, first tries a fresh run. Otherwise one of four
 * sources is fetched and the snapshot applied, and a failure moves the UI to the error phase.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDeckUseCase
import java.time.Instant
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PracticeDeckLoader(
    private val viewModel: PracticeDeckViewModel,
) {
    suspend fun run() {
        val repository = viewModel.deckRepository
        if (
            repository != null &&
            viewModel.sourceKey.isBlank() &&
            viewModel.deckDate.isNotBlank()
        ) {
            // Adds deckSize minutes to the replay clock, then keeps the ten-character yyyy-MM-dd
            // prefix of the ISO-8601 instant, so a plain string comparison orders the dates. For
            // example, clock 0 with deckSize 30 gives 1970-01-01T00:30:00Z, which becomes
            // 1970-01-01.
            val todayUtc =
                Instant
                    .ofEpochMilli(viewModel.replayClock() + viewModel.deckSize().toLong() * 60_000)
                    .toString()
                    .take(10)
            // A deck date before today first goes through a fresh run; stop if that handled it.
            if (viewModel.deckDate.length == 10 && viewModel.deckDate < todayUtc) {
                if (viewModel.startFreshRun(repository)) return
            }
        }
        // Branch order matters: a source key wins, then a blank date builds today's deck, then the
        // repository, then the fetch use case. Only the repository branch yields a PracticeEffect
        // without mapping.
        val result: Result<PracticeEffect> =
            when {
                viewModel.sourceKey.isNotBlank() -> viewModel.loadSessionCards().map(::PracticeEffect)
                viewModel.deckDate.isBlank() ->
                    viewModel.createTodayDeck(
                        CreateTodayDeckUseCase.Input(viewModel.deckSize()),
                    ).map(::PracticeEffect)
                repository != null -> repository.fetchDeck(viewModel.deckDate, viewModel.deckSize())
                else -> viewModel.fetchPracticeDeck(
                    FetchPracticeDeckUseCase.Input(viewModel.deckDate, viewModel.deckSize()),
                ).map(::PracticeEffect)
            }
        result.fold(
            onSuccess = { eq ->
                viewModel.applySnapshot(eq)
                val snapshot = eq.snapshot
                if ((snapshot.needsReload || snapshot.isEmpty()) &&
                    viewModel.deckDate.isBlank() &&
                    viewModel.sourceKey.isBlank()
                ) {
                    viewModel.loadToday()
                }
                if (viewModel.sourceKey.isNotBlank() && viewModel.generatingCount > 0) {
                    // Cancels any earlier deck job before launching a new poll, so a reload does
                    // not leave the previous prefetch loop running. Nothing is launched when
                    // fetchDrillCards is null.
                    viewModel.fetchDrillCards?.let { poll ->
                        viewModel.deckJob?.cancel()
                        viewModel.deckJob = viewModel.viewModelScope.launch {
                            DrillCardsPrefetchLoop(poll, viewModel).run()
                        }
                    }
                }
            },
            onFailure = { e ->
                Timber.e(e, "Practice deck load failed (date=%s, filter=%s)", viewModel.deckDate, viewModel.sourceKey)
                viewModel.uiState.update { it.copy(phase = DeckStatus.Error) }
            },
        )
    }
}
