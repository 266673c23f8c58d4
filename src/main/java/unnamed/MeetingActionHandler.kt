package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The meeting routes' navigation cases (9 to 12: lobby, result, the live room, waiting for review)
 * of the first commit's merged one-argument references, written from FeatureRouteBuilder's calls:
 * MeetingActionHandler.java stays out of the build (its other cases are another version's view
 * models' and library actions).
 */
class MeetingActionHandler(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val functionId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val callbacks = receiver as FeatureNavigationCallbacks
        val meetingId = arg as String
        when (functionId) {
            9 -> callbacks.navigateToMeetingLobby(meetingId)
            10 -> callbacks.navigateToMeetingResult(meetingId)
            11 -> callbacks.navigateToMeeting(meetingId)
            else -> callbacks.navigateToMeetingWaitingForReview(meetingId)
        }
        return Unit
    }
}
