package unnamed

import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Fetches practice cards once and writes either the rows or an error message into vm.stateFlow.
 */
class PracticeCardsLoader(val viewModel: PracticeHubViewModel, completion: Continuation<*>?) : SuspendLambda2(2, completion), Invokable2 {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return PracticeCardsLoader(viewModel, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as PracticeCardsLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val vm = viewModel
        val stateFlow = vm.stateFlow
        var r = result
        if (label != 0) {
            if (label != 1) {
                Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(r)
        } else {
            ResultChecks.throwOnFailure(r)
            val fetchCards: FetchPracticeCardsUseCase = vm.fetchCardsUseCase
            val userId = vm.userId
            // Blank IDs are sent as null, so "" or "  " never reaches the use case as an ID.
            val userIdOrNull = if (!StringUtil.isBlank(userId)) userId else null
            val deviceId = vm.deviceId
            val deviceIdOrNull = if (!StringUtil.isBlank(deviceId)) deviceId else null
            val input = FetchPracticeCardsUseCase.Input(50, null, userIdOrNull, deviceIdOrNull, null, 18, null)
            this.label = 1
            r = fetchCards.invoke(input, this)
            if (r === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val outcome = (r as Outcome).value
        if (outcome !is OutcomeFailure) {
            val list = outcome as List<*>
            // The row list is presized from the fetched list so the mapping does not grow it.
            val items = ArrayList<Any?>(CollectionUtil.collectionSizeOrDefault(list, 10))
            for (item in list) {
                items.add(PracticeHubViewModel.toItemUi(item as PracticeCardData))
            }
            val rows = ListOps.toList(items)
            var pendingCount = 0
            if (!list.isEmpty()) {
                for (item in list) {
                    // Counts PENDING cards. If the counter wraps past Int.MAX_VALUE it turns
                    // negative, and throwIndexOverflow stops the count.
                    if ((item as PracticeCardData).status == CardStatus.PENDING && ++pendingCount < 0) {
                        ListFactory.throwIndexOverflow()
                    }
                }
            }
            // The last argument of copy is the default-argument mask.
            var value: Any?
            do {
                // An empty result sets LoadPhase.Empty, otherwise Ready. The loop rereads the
                // state until compareAndSet wins.
                value = stateFlow.value
            } while (!stateFlow.compareAndSet(value, PracticeUiState.copy(value as PracticeUiState, if (rows.isEmpty()) LoadPhase.Empty else LoadPhase.Ready, rows, pendingCount, 0, 0, null, 0, null,
                    null, false, false, false, null, null, null, null, null, null, 1949688)))
        }
        // Only a failure yields an exception, so the success update above and this error path
        // never both run.
        val e = Outcome.exceptionOrNull(outcome)
        if (e != null) {
            Logger2.instance.error(e, "Practice fetch failed")
            // The phase changes to Error only when no rows are shown, so earlier loaded rows stay
            // visible under their current phase. The error text comes from a string resource.
            do {
                val current = stateFlow.value
                val state = current as PracticeUiState
            } while (!stateFlow.compareAndSet(current, PracticeUiState.copy(state, if (state.rows.isEmpty()) LoadPhase.Error else state.loadPhase, null, null, 0, 0, null, 0, null, null, false,
                    false, false, null, null, vm.app.getString(R.string.meta_practice_hub_load_error), null, null, null,
                    1949694)))
        }
        return Unit
    }
}
