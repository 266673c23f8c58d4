/*
 * Fetches practice cards and folds the result into hubState. On success the cards are mapped to
 * row models, pending cards are counted, and the load phase becomes Ready or Empty. On failure the
 * error is logged, the existing rows are kept, and the phase becomes Error only when no rows are
 * loaded. Both paths clear isRefreshing through compare-and-set retry loops.
 */
package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class PracticeCardsLoader(val viewModel: PracticeHubViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val stateFlow = vm.hubState
            val fetchCards: FetchPracticeCardsUseCase = vm.fetchCardsUseCase
            val userId = vm.userId
            // Blank ids, including empty ones, are sent as null rather than as blank strings; the
            // same rule applies to deviceId.
            val userIdOrNull = if (!userId.isBlank()) userId else null
            val deviceId = vm.deviceId
            val deviceIdOrNull = if (!deviceId.isBlank()) deviceId else null
            val input = FetchPracticeCardsUseCase.Input(50, null, userIdOrNull, deviceIdOrNull, null)
        val outcome = fetchCards.invoke(input)
        if (outcome.isSuccess) {
            val list = outcome.getOrNull() as List<*>
            val items = ArrayList<Any?>(list.size)
            for (item in list) {
                items.add(PracticeHubViewModel.toItemUi(item as PracticeCardData))
            }
            val rows = items.toImmutableList()
            var pendingCount = 0
            if (!list.isEmpty()) {
                for (item in list) {
                    // The ++pendingCount < 0 check catches Int wraparound and throws instead of
                    // reporting a negative count; for example, 2 PENDING cards out of 3 give a
                    // dueCount of 2.
                    if ((item as PracticeCardData).status == CardStatus.PENDING && ++pendingCount < 0) {
                        throw ArithmeticException("Count overflow has happened.")
                    }
                }
            }
            var value: PracticeUiState
            do {
                value = stateFlow.value
            } while (!stateFlow.compareAndSet(value, value.copyOf(loadPhase = if (rows.isEmpty()) LoadPhase.Empty else LoadPhase.Ready, rows = rows, dueCount = pendingCount, isRefreshing = false, errorMessage = null)))
        }
        // On success this is null and the block is skipped, so only a failed fetch reaches the
        // error update.
        val e = outcome.exceptionOrNull()
        if (e != null) {
            Timber.e(e, "Practice fetch failed")
            // loadPhase is kept unless there are no rows, so a failed refresh over loaded rows
            // keeps its phase while a first load with nothing shown becomes Error.
            do {
                val current = stateFlow.value
                val state = current
            } while (!stateFlow.compareAndSet(current, state.copyOf(loadPhase = if (state.rows.isEmpty()) LoadPhase.Error else state.loadPhase, isRefreshing = false,
                    errorMessage = vm.app.getString(R.string.meta_practice_hub_load_error))))
        }
    }
}
