package unnamed

import com.fennolor.aimatee.core.navigation.AgentProfileRoute
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks

/**
 * The navigation cases (22 and 23: a voice call with the persona of the DM or profile route) of the
 * first commit's merged one-argument lambdas, written from FeatureRouteBuilder's calls:
 * DispatchFunction.java stays out of the build (its other cases are Compose's, Ktor's and the
 * credential library's own lambdas).
 */
class DispatchFunction(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val persona = when (kind) {
            22 -> (second as CoworkerDmRoute).persona
            else -> (second as AgentProfileRoute).persona
        }
        (first as FeatureNavigationCallbacks).navigateToVoiceCall(arg as String, persona)
    }
}
