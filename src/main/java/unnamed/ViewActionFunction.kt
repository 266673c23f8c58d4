package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The navigation case (17: the meeting calendar tab) of the first commit's merged no-argument
 * references, written from FeatureRouteBuilder's call: ViewActionFunction.java stays out of the
 * build (its other cases are view models' and library actions).
 */
class ViewActionFunction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val actionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as FeatureNavigationCallbacks).navigateToMeetingCalendarTab()
        return Unit
    }
}
