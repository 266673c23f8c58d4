package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.ProgressSection

/**
 * Turns one UI event into one navigation call. caseIndex picks the route and the expected type of
 * value; a value of the wrong type throws ClassCastException.
 */
class NavigationEventHandler(val callbacks: FeatureNavigationCallbacks, val caseIndex: Int) : Invokable1 {
    override fun invoke(value: Any?): Any? {
        val callbacks = this.callbacks
        when (this.caseIndex) {
            0 -> {
                val s = value as String
                // The last-but-one argument is the default mask: 2 leaves the second parameter at
                // its default, so s goes in first.
                FeatureNavigationCallbacks.`navigateToPracticeDeck$default`(callbacks, s, null, 2, null)
            }
            1 -> {
                val s = value as String
                FeatureNavigationCallbacks.`navigateToAimateeChat$default`(callbacks, s, null, 2, null)
            }
            2 -> {
                val s = value as String
                // Mask 1 defaults the first parameter, so s is passed as the second argument.
                FeatureNavigationCallbacks.`navigateToPracticeDeck$default`(callbacks, null, s, 1, null)
            }
            3 -> {
                val s = value as String
                FeatureNavigationCallbacks.`navigateToVoiceCall$default`(callbacks, s, null, 2, null)
            }
            4 -> {
                val s = value as String
                callbacks.navigateToUpgrade(s)
            }
            5 -> {
                val s = value as String
                FeatureNavigationCallbacks.`navigateToPracticeDeck$default`(callbacks, null, s, 1, null)
            }
            6 -> {
                val s = value as String
                FeatureNavigationCallbacks.`navigateToPracticeDeck$default`(callbacks, null, s, 1, null)
            }
            7 -> {
                // Case 7 alone expects a NavigationTarget rather than a String.
                val target = value as NavigationTarget
                val navigator: FeatureNavigationCallbacks = this.callbacks
                when (target) {
                    is CoworkerDm -> FeatureNavigationCallbacks.`navigateToCoworkerDm$default`(navigator, target.id, null, target.detail, 2, null)
                    // Mask 3 defaults both optional arguments, opening the chat with no target.
                    ChatOnly -> FeatureNavigationCallbacks.`navigateToAimateeChat$default`(navigator, null, null, 3, null)
                    is VoiceCallTarget -> FeatureNavigationCallbacks.`navigateToVoiceCall$default`(navigator, target.id, null, 2, null)
                    is MeetingLobbyTarget -> navigator.navigateToMeetingLobby(target.id)
                    is MeetingSchedulerTarget -> navigator.navigateToMeetingScheduler(target.id)
                    is AgentProfileTarget -> navigator.navigateToAgentProfile(target.id, target.detail)
                    MemoryTarget -> navigator.navigateToMemoryDashboard()
                    // The progress screen always opens on the Overview section.
                    ProgressTarget -> navigator.navigateToProgressSection(ProgressSection.Overview)
                    MeetingCalendarTarget -> navigator.navigateToMeetingCalendarTab()
                    else -> {
                        // A NavigationTarget subtype not listed here fails instead of being
                        // ignored.
                        Fail.noWhenBranchMatched()
                        return null
                    }
                }
            }
            8 -> {
                val s = value as String
                FeatureNavigationCallbacks.`navigateToVoiceCall$default`(callbacks, s, null, 2, null)
            }
            else -> {
                val s = value as String
                // Any caseIndex not matched above, negative included, opens the practice deck with
                // s as its second argument.
                FeatureNavigationCallbacks.`navigateToPracticeDeck$default`(callbacks, null, s, 1, null)
            }
        }
        return Unit
    }
}
