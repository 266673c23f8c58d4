/*
 * Function object that, when called, forwards to the receiver's chat navigation callback.
 */
package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks

class ChatNavigationAction(private val receiver: FeatureNavigationCallbacks) : () -> Unit {
    override fun invoke() {
        receiver.navigateToAimateeChat()
    }
}
