package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Polls the today deck until the personal cards have been re-read, so the hub
 * can act on LANDED vs OVERFLOW.
 */
class PersonalCardsRereadContinuation(
    private val fetchTodayDeck: FetchTodayDeckUseCase,
    private val viewModel: PracticeHubViewModel,
) {
    private var attempt = 0
    private var elapsedMs = 0L

    suspend fun run() {
        val vmLz = viewModel
        val state = vmLz.stateFlow
        while (elapsedMs < 300_000L) {
            // Indexes 0 to 5, so from the sixth attempt on, the last delay repeats.
            val d = PracticeHubViewModel.RETRY_DELAYS_MS[minOf(attempt++, 5)]
            delay(d)
            elapsedMs += d
            fetchTodayDeck(FetchTodayDeckUseCase.Input(vmLz.limitProvider())).getOrNull()
                ?.let { snapshot ->
                    val pcCount = snapshot.cardCount
                    val prevCount = state.value.personalDeck?.cardCount ?: 0
                    // Snapshots that are empty or smaller than the shown deck are ignored, so a
                    // stale read never shrinks it.
                    if (snapshot.cards.isNotEmpty() && pcCount >= prevCount) {
                        val landed = !snapshot.isOverflow
                        val mapped = vmLz.mapToState(snapshot)
                        state.update {
                            it.copy(
                                weekDays = PracticeHubViewModel.buildWeekDays(it.weekDays, mapped),
                                personalDeck = mapped,
                            )
                        }
                        vmLz.logTiming("personal cards re-read: $pcCount cards, landed=$landed")
                        vmLz.clearPendingFlag(mapped)
                        // Only a landed snapshot ends polling early; an overflow snapshot keeps
                        // the loop retrying.
                        if (landed) {
                            vmLz.showNoMoreNotice()
                            return
                        }
                    }
                }
            if (elapsedMs >= 300_000L) break
        }
        // After 300000 ms without a landed snapshot, pending markers are cleared and the notice
        // still shows.
        state.update { it.copy(personalDeck = it.personalDeck?.copy(pendingCount = 0, pendingToken = null)) }
        vmLz.showNoMoreNotice()
    }
}
