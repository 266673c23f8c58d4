/*
 * Re-fetches the today deck after each retry delay until about 300 seconds of delay have passed. A
 * snapshot counts only if it is non-empty and has at least as many cards as the current today
 * total. When it counts, the hub state, the week bank labels and the pending flag are updated.
 * Polling stops early once the deck is no longer generating; otherwise the pending state is reset
 * when time runs out.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Polls the today deck until the personal cards have been re-read, so the hub
 * can act on LANDED vs OVERFLOW.
 */
class PersonalCardsRereadContinuation(
    private val fetchTodayDeck: FetchTodayDeckUseCase,
    private val viewModel: PracticeHubViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    private var attempt = 0
    private var elapsedMs = 0L

    suspend fun run() {
        val vmLz = viewModel
        val state = vmLz.hubState
        while (elapsedMs < 300_000L) {
            // attempt is post-incremented and the index is capped at 5, so the first wait uses
            // index 0 and the sixth and later waits reuse index 5.
            val d = PracticeHubViewModel.RETRY_DELAYS_MS[minOf(attempt++, 5)]
            delay(d)
            elapsedMs += d
            (fetchTodayDeck(FetchTodayDeckUseCase.Input(vmLz.tzOffsetMinutes())).getOrNull() as DeckSnapshot?)
                ?.let { snapshot ->
                    val pcCount = snapshot.cards.size
                    val prevCount = state.value.today?.totalCount ?: 0
                    // With a previous total of 12, a 10-card snapshot is ignored, while a 12-card
                    // snapshot is applied.
                    if (snapshot.cards.isNotEmpty() && pcCount >= prevCount) {
                        val landed = !snapshot.generating
                        val mapped = vmLz.mapToState(snapshot)
                        state.update {
                            it.copyOf(
                                week = PracticeHubViewModel.applyBankLabels(it.week, mapped),
                                today = mapped,
                            )
                        }
                        PracticeHubViewModel.logTiming(vmLz, "personal cards re-read: $pcCount cards, landed=$landed")
                        PracticeHubViewModel.clearPendingFlag(vmLz, mapped)
                        // While the deck is still generating, the state is updated but polling
                        // continues.
                        if (landed) {
                            PracticeHubViewModel.showNoMoreNotice(vmLz)
                            return
                        }
                    }
                }
            if (elapsedMs >= 300_000L) break
        }
        // This is reached only on timeout, because a landed deck returns earlier.
        state.update { it.copyOf(today = it.today?.copy(pendingCount = 0, needsTodayDeck = false)) }
        PracticeHubViewModel.showNoMoreNotice(vmLz)
    }
}
