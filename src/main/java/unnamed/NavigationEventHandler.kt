/*
 * Routes one navigation value to FeatureNavigationCallbacks, and caseIndex, fixed at construction,
 * picks the route. Most indices cast the value to String and pass it on as a deck id, agent id,
 * source, call id or upgrade argument. Index 7 expects a NavigationTarget and maps each kind of
 * target to its own callback. Every handled value returns Unit.
 */
package unnamed

import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.ProgressSection

class NavigationEventHandler(val callbacks: FeatureNavigationCallbacks, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val callbacks = this.callbacks
        // Several indices share a route: 2, 5, 6 and every unlisted index open the practice deck
        // by source, and both 3 and 8 open a voice call.
        when (this.caseIndex) {
            0 -> {
                // A null or non-String value fails this cast with an exception before any callback
                // runs; the same holds for each String branch.
                val s = value as String
                callbacks.navigateToPracticeDeck(deckId = s)
            }
            1 -> {
                val s = value as String
                callbacks.navigateToAimateeChat(agentId = s)
            }
            2 -> {
                val s = value as String
                callbacks.navigateToPracticeDeck(source = s)
            }
            3 -> {
                val s = value as String
                callbacks.navigateToVoiceCall(s)
            }
            4 -> {
                val s = value as String
                callbacks.navigateToUpgrade(s)
            }
            5 -> {
                val s = value as String
                callbacks.navigateToPracticeDeck(source = s)
            }
            6 -> {
                val s = value as String
                callbacks.navigateToPracticeDeck(source = s)
            }
            7 -> {
                // Object targets such as ChatOnly and MemoryTarget are matched by equality and the
                // rest by type; their id and detail fields are passed through unchanged.
                val target = value as NavigationTarget
                val navigator: FeatureNavigationCallbacks = this.callbacks
                when (target) {
                    is CoworkerDm -> navigator.navigateToCoworkerDm(target.id, threadId = target.detail)
                    ChatOnly -> navigator.navigateToAimateeChat()
                    is VoiceCallTarget -> navigator.navigateToVoiceCall(target.id)
                    is MeetingLobbyTarget -> navigator.navigateToMeetingLobby(target.id)
                    is MeetingSchedulerTarget -> navigator.navigateToMeetingScheduler(target.id)
                    is AgentProfileTarget -> navigator.navigateToAgentProfile(target.id, target.detail)
                    MemoryTarget -> navigator.navigateToMemoryDashboard()
                    // The progress target always opens the Overview section.
                    ProgressTarget -> navigator.navigateToProgressSection(ProgressSection.Overview)
                    MeetingCalendarTarget -> navigator.navigateToMeetingCalendarTab()
                    else -> {
                        // A target of any other kind throws, so each new NavigationTarget kind
                        // needs its own branch here.
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
            }
            8 -> {
                val s = value as String
                callbacks.navigateToVoiceCall(s)
            }
            else -> {
                val s = value as String
                callbacks.navigateToPracticeDeck(source = s)
            }
        }
        return Unit
    }
}
