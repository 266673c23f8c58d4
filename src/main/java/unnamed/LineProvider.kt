package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The navigation cases (26: a meeting's lobby, 28: a call's summary) of the first commit's merged
 * one-argument references, written from FeatureRouteBuilder's calls: LineProvider.java stays out of
 * the build (its other cases are another version's settings and library actions).
 */
class LineProvider(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val lineLength: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val callbacks = receiver as FeatureNavigationCallbacks
        when (lineLength) {
            26 -> callbacks.navigateToMeetingLobby(arg as String)
            else -> callbacks.navigateToCallSummary(arg as String)
        }
        return Unit
    }
}
