package unnamed

import com.fennolor.aimatee.core.navigation.CallSummaryRoute
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks

/**
 * The navigation case (12: a call's pronunciation session, from its summary) of the first commit's
 * merged actions, written from FeatureRouteBuilder's call: SwitchingAction.java stays out of the
 * build (its other cases are library and another version's lambdas).
 */
class SwitchingAction(@JvmField val receiver: Any?, @JvmField val selector: Int, @JvmField val argument: Any?) : () -> Unit {
    override fun invoke() {
        (receiver as FeatureNavigationCallbacks).navigateToPronunciationSession("VOICE_CALL", (argument as CallSummaryRoute).callId)
    }
}
