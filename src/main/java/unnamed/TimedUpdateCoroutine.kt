package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Runs one of several suspend blocks, chosen by caseIndex, each working on target with step.
class TimedUpdateCoroutine(
    private val caseIndex: Int,
    private val target: Any,
    private val step: Int,
) {
    suspend operator fun invoke(scope: Any) {
        when (caseIndex) {
            0 -> {
                val signal = (target as StepHost).stepper
                signal.goTo(step)
            }
            1 -> {
                val state = target as CounterState
                // The count restarts at zero on each run, so step 3 shows 1, 2, 3 and takes about
                // 1140 ms; a step of zero or less leaves it at 0.
                state.setCount(0)
                // Counts up to step, one increment every 380 ms.
                while (state.count() < step) {
                    state.setCount(state.count() + 1)
                    delay(380L)
                }
            }
            2 -> {
                // The 250 ms wait comes before the check, so a state that moved on meanwhile is
                // left unchanged.
                delay(250L)
                val state = target as StepStateHolder
                // Advances only if the state still shows this step.
                state.uiState.update { old ->
                    if (old.index == step) old.copy(step + 1) else old
                }
            }
            3 -> {
                val view = target as LazyIntView
                view.awaitLayout()
                // The snap happens only after layout, and the index goes through coerceIndex
                // first.
                view.snapToIndex(view.coerceIndex(step), 0.0f, true)
            }
            else -> {
                val delays = SubscriptionBillingManager.shared().delays
                // The wait before retry is picked from the shared delays by step.
                val delayMs = delays[step]
                delay(delayMs)
                (target as SubscriptionBillingManager).retry()
            }
        }
    }
}
