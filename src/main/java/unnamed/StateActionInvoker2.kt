package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The navigation cases (15 to 22) of the first commit's merged no-argument references, written from
 * FeatureRouteBuilder's calls: StateActionInvoker2.java stays out of the build (its other cases are
 * another version's view models' actions).
 */
class StateActionInvoker2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val callbacks = receiver as FeatureNavigationCallbacks
        when (id) {
            15, 20 -> callbacks.navigateToOnboardingProfile()
            16, 21 -> callbacks.navigateToInbox()
            17 -> callbacks.navigateToOnboardingCrewReveal()
            19 -> callbacks.navigateToOnboardingComplete()
            else -> callbacks.navigateBack()
        }
        return Unit
    }
}
