package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The route bodies' cases (1 and 2: back from the call and from its summary) of the first commit's
 * no-argument references, written from FeatureRouteBuilder's calls: CaptionToggleAction.java stays
 * out of the build (its case 0, the captions toggle, is VoiceCallController.toggleCaptions).
 */
class CaptionToggleAction(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as FeatureNavigationCallbacks).navigateBack()
        return Unit
    }
}
