/*
 * Runs four coroutine bodies for the practice deck view model, and caseId picks one. Cases 0 and 1
 * collect the deck session's states and events into view-model collectors. Case 2 collects the
 * preference store's data through a mapping collector, and case 3 refreshes the quota and writes
 * the result into uiState. invoke builds a fresh instance through create and starts it with
 * invokeSuspend, and label records where a resumed call continues. uiState is written only through
 * compare-and-set retry loops, so each change is reapplied to the newest value if another writer
 * got in first.
 */
package unnamed

import android.content.Context
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Runs one of four coroutine bodies of the practice deck screen, chosen by caseId.
class DeckSyncCoroutine(val caseId: Int, completion: Continuation<*>?, val viewModel: PracticeDeckViewModel) : SuspendLambda2(2, completion), Invokable2 {
    /**
     * Holds 0 before the first run and is set to 1 just before each body's single suspending call,
     * so any other value on entry counts as a resume without an invoke.
     */
    var label = 0

    /**
     * Returns a new instance with the same caseId and viewModel, bound to the given completion;
     * value is ignored. Any caseId above 2 becomes 3, which selects the same quota body in
     * invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (caseId) {
            0 -> DeckSyncCoroutine(0, completion, viewModel)
            1 -> DeckSyncCoroutine(1, completion, viewModel)
            2 -> DeckSyncCoroutine(2, completion, viewModel)
            else -> DeckSyncCoroutine(3, completion, viewModel)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = create(scope, completion as Continuation<*>) as DeckSyncCoroutine
        return when (caseId) {
            // The collecting bodies never complete normally.
            0, 1 -> {
                // The return value is discarded, and COROUTINE_SUSPENDED is reported whatever the
                // body returned.
                coroutine.invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> coroutine.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val vm = this.viewModel
        when (this.caseId) {
            0 -> {
                // Label 1 means collect suspended and has now resumed; after the failure check,
                // control falls through to Fail.nothingValue.
                if (this.label != 0) {
                    if (this.label != 1) {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val states = vm.deckSession.states
                    val collector = PracticeDeckCollector(vm, 0)
                    // Set before collect, so that a suspended collect resumes into the label-1
                    // branch instead of starting a second collection.
                    this.label = 1
                    if (states.upstream.collect(collector, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                Fail.nothingValue()
                return null
            }
            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = vm.deckSession.events
                    val collector = PracticeDeckEventCollector(0, vm)
                    this.label = 1
                    if (events.upstream.collect(collector, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                Fail.nothingValue()
                return null
            }
            2 -> {
                var returned: Any? = Unit
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val context: Context = (vm.preferences as AppPreferences).context
                    // Gets the PreferenceStore for the context held by preferences, through the
                    // delegate's first declared property, and takes its data flow.
                    val data = (SettingsStoreDelegate.delegate.getValue(context, SettingsStoreDelegate.properties[0]) as PreferenceStore).data
                    val collector = PracticeDeckCollector(vm, 1)
                    this.label = 1
                    // Each emitted value passes through MappingCollector before it reaches
                    // PracticeDeckCollector variant 1.
                    if (data.collect(MappingCollector(collector, 9), this) === coroutineSuspended) {
                        returned = coroutineSuspended
                    }
                }
                // Unit after a completed collect or a resume, COROUTINE_SUSPENDED while still
                // collecting, and null after the illegal-state failure.
                return returned
            }
            else -> {
                val uiState = vm.uiState
                val refreshed: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    refreshed = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val refreshQuota: RefreshQuotaUseCase = vm.refreshQuota
                    this.label = 1
                    // The use case either returns the Outcome at once or suspends, and then the
                    // Outcome arrives later as result through the label-1 branch.
                    refreshed = refreshQuota.invoke(Unit, this)
                    if (refreshed === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val outcome = (refreshed as Outcome).value
                // Only a successful refresh updates uiState, in two steps: first the free-plan
                // flag from quota.plan(), then the remaining, limit and reset fields.
                if (outcome !is OutcomeFailure) {
                    val quota = outcome as QuotaStatus
                    // The last argument of copy is the default-argument mask.
                    var value: Any?
                    do {
                        value = uiState.value
                    } while (!uiState.compareAndSet(value, PracticeDeckUiState.copy(value as PracticeDeckUiState, null, null, null, 0, 0, 0, null, false, 0, 0, 0, null, 0, null, null,
                            null, null, 0, quota.plan() == PlanTier.FREE, false, null, null, null, null, null, null, false, 0,
                            false, false, 1073479679)))
                    // The counters are written only when some quota remains and the prompt has not
                    // been shown yet; with remaining 0, only the free-plan flag changes.
                    if (quota.remaining > 0 && !vm.quotaPromptShown) {
                        do {
                            val current = uiState.value
                            val state = current as PracticeDeckUiState
                            val remaining = quota.remaining
                            val limit = quota.limit
                            // A resetAt of 0 or less is passed to copy as null; for example 0L
                            // gives null, while 1L is passed through unchanged.
                            val resetAt = quota.resetAt
                        } while (!uiState.compareAndSet(current, PracticeDeckUiState.copy(state, null, null, null, 0, remaining, limit, if (resetAt > 0L) resetAt else null, false, 0, 0, 0,
                                null, 0, null, null, null, null, 0, false, false, null, null, null, null, null,
                                null, false, 0, false, false, 1073741711)))
                    }
                }
                // A failed refresh is logged, and the body returns Unit either way, so the
                // coroutine completes normally even when the refresh fails.
                val e = Outcome.exceptionOrNull(outcome)
                if (e != null) {
                    Logger2.instance.error(e, "Practice deck quota refresh failed")
                }
                return Unit
            }
        }
    }
}
