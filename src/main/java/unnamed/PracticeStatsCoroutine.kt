package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase
import kotlinx.coroutines.flow.update

/**
 * Coroutine body launched by [ProgressOverviewViewModel].
 */
internal class PracticeStatsCoroutine(private val owner: ProgressOverviewViewModel) {

    /**
     * Loads the practice stats and puts them on the biggest-win card.
     */
    suspend fun load() {
        // On failure uiState is left unchanged, so biggestWin keeps its prior value.
        owner.practiceStatsUseCase(
            FetchPracticeStatsUseCase.Input(owner.dispatcher()),
        )
            .onSuccess { stats ->
                owner.uiState.update { it.copy(biggestWin = BiggestWinDisplay(stats.summary, stats.detail)) }
            }
            .onFailure { e ->
                Log.e(e, "ProgressOverview: practice stats failed")
            }
    }
}
