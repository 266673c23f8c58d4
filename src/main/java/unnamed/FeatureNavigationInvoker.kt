/*
 * Adapts a two-string callback to one of three navigation calls chosen by kind: 0 opens a
 * pronunciation session, 1 a coworker DM with coworker and thread ids, and any other value an
 * agent profile.
 */
package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks

class FeatureNavigationInvoker(
    private val callbacks: FeatureNavigationCallbacks,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        when (kind) {
            0 -> {
                callbacks.navigateToPronunciationSession(p1, p2)
            }
            1 -> {
                // The second parameter keeps its default value.
                callbacks.navigateToCoworkerDm(coworkerId = p1, threadId = p2)
            }
            else -> {
                callbacks.navigateToAgentProfile(p1, p2)
            }
        }
    }
}
