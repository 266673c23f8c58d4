/*
 * Maps an integer index to one navigation call on the shared callbacks, so a single class can
 * serve many click handlers. Indices 0 to 17 each pick a fixed target, and several share a call;
 * for example 0, 2, 4 and 10 all open the MESSAGES upgrade. Any index outside 0 to 17, including a
 * negative one, falls to the VOICE upgrade.
 */
package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.ProgressSection

class NavigationAction(val callbacks: FeatureNavigationCallbacks, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> callbacks.navigateToUpgrade("MESSAGES")
            1 -> callbacks.navigateToProgressSection(ProgressSection.Practice)
            2 -> callbacks.navigateToUpgrade("MESSAGES")
            3 -> callbacks.navigateToAimateeChat()
            4 -> callbacks.navigateToUpgrade("MESSAGES")
            5 -> callbacks.navigateToProgressSection(ProgressSection.Practice)
            6 -> callbacks.navigateToPracticeDeck()
            7 -> callbacks.navigateToVoiceCall("aimatee")
            8 -> callbacks.navigateToMeetingScheduler()
            9 -> callbacks.navigateToAimateeChat()
            10 -> callbacks.navigateToUpgrade("MESSAGES")
            11 -> callbacks.navigateToProgressSection(ProgressSection.Practice)
            12 -> callbacks.navigateToUpgrade("CUSTOM_MEETING")
            13 -> callbacks.navigateToUpgrade("MEETINGS")
            14 -> callbacks.navigateToPracticeDeck()
            15 -> callbacks.navigateToMeetingScheduler()
            16 -> callbacks.navigateToProgressSection(ProgressSection.Overview)
            // Index 17 calls navigateToUpgrade with no argument, unlike the other upgrade entries,
            // which pass a string.
            17 -> callbacks.navigateToUpgrade()
            else -> callbacks.navigateToUpgrade("VOICE")
        }
        // Returns Unit for every index, and any value the callback returns is discarded.
        return Unit
    }
}
