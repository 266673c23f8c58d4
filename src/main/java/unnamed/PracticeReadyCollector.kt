package unnamed

import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.core.navigation.ProgressSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [PracticeReadyBus.Signal]s.
 * - Waits until the session store has a user and [hasSessionFlow] holds a non-null value.
 * - If a session is present: navigates to the Practice section via
 *   [FeatureNavigator.navigateToProgressSection].
 * - If no session: logs and drops the signal.
 */
class PracticeReadyCollector(
    private val sessionStore: ComponentState,
    private val navigator: FeatureNavigator,
    private val hasSessionFlow: MutableState2,
) : FlowCollector<PracticeReadyBus.Signal> {
    /**
     * Suspends the emitter until both checks pass. If no user ever appears, the signal waits here
     * indefinitely rather than being dropped.
     */
    override suspend fun emit(value: PracticeReadyBus.Signal) {
        // Wait for sessionStore and hasSessionFlow to initialize before acting.
        while (sessionStore.user.currentOrNull() == null) {
            delay(16L)
        }
        // A null value means the session state is not known yet. Keep polling until it becomes
        // true or false.
        while (hasSessionFlow.value == null) {
            delay(16L)
        }
        // Only an explicit true navigates. False reaches the warning.
        if (hasSessionFlow.value == true) {
            navigator.navigateToProgressSection(ProgressSection.Practice)
        } else {
            Log3.instance.warn("Dropping practice_ready deep link — no session")
        }
    }
}
