/*
 * Translates feature-level navigation requests from the FeatureNavigationCallbacks interface into
 * calls on a shared AppNavigator and its controller. Ordinary screens go through pushRoute, while
 * a few meeting and call screens navigate with their own NavigateOptions values. Dock tabs go
 * through switchToTab, which reads and trims the controller's back stack before landing on a tab
 * root. The onboarding and inbox entry points register the top-level routes first and then
 * navigate with TabResetOptions. Scheduling and upgrade requests hand their payload to a launcher
 * and then switch to the tab that shows it.
 */
package unnamed

import com.fennolor.aimatee.core.navigation.AgentProfileRoute
import com.fennolor.aimatee.core.navigation.AimateeChatRoute
import com.fennolor.aimatee.core.navigation.CallSummaryRoute
import com.fennolor.aimatee.core.navigation.CoworkerDmRoute
import com.fennolor.aimatee.core.navigation.CrewProfileRoute
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks
import com.fennolor.aimatee.core.navigation.InboxListRoute
import com.fennolor.aimatee.core.navigation.LicensesRoute
import com.fennolor.aimatee.core.navigation.MeetingCalendarRoute
import com.fennolor.aimatee.core.navigation.MeetingLobbyRoute
import com.fennolor.aimatee.core.navigation.MeetingResultRoute
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.core.navigation.MeetingScreenRoute
import com.fennolor.aimatee.core.navigation.MeetingWaitingForReviewRoute
import com.fennolor.aimatee.core.navigation.MemoryDashboardRoute
import com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute
import com.fennolor.aimatee.core.navigation.OnboardingProfileRoute
import com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute
import com.fennolor.aimatee.core.navigation.PracticeDeckRoute
import com.fennolor.aimatee.core.navigation.PracticeRoute
import com.fennolor.aimatee.core.navigation.ProgressOverviewRoute
import com.fennolor.aimatee.core.navigation.ProgressSection
import com.fennolor.aimatee.core.navigation.PronunciationSessionDetailRoute
import com.fennolor.aimatee.core.navigation.SettingsRoute
import com.fennolor.aimatee.core.navigation.TodayRoute
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import com.fennolor.aimatee.core.navigation.VoiceCallRoute
import com.fennolor.aimatee.core.navigation.BottomNavTransitionsKt.dockRouteTabIndex

/**
 * Holds no state of its own. Every method reads the live back stack from navigator.controller at
 * call time, so each result depends on what was navigated before.
 */
class FeatureNavigator(
    val navigator: AppNavigator,
    val meetingScheduleLauncher: MeetingScheduleLauncher,
    val upgradeLauncher: UpgradeLauncher,
) : FeatureNavigationCallbacks {

    /**
     * Adds the six dock root route classes to the navigator. The reset entry points call this
     * before their TabResetOptions navigation, in that order.
     */
    fun registerTopLevelRoutes() {
        navigator.add(TodayRoute::class)
        navigator.add(InboxListRoute::class)
        navigator.add(MeetingCalendarRoute::class)
        navigator.add(ProgressOverviewRoute::class)
        navigator.add(PracticeRoute::class)
        navigator.add(SettingsRoute::class)
    }

    /**
     * Every plain push shares this one NavigateOptions value, so changing it changes how all of
     * those screens are opened.
     */
    fun pushRoute(destination: Any) {
        navigator.navigate(NavigateOptions(15), destination)
    }

    /**
     * Works in three steps: find the innermost dock-tab entry, drop anything stacked above it,
     * then stay, pop back to an existing copy of the target root, or navigate to it. For example,
     * switching from Today with a chat on top to Inbox first pops the chat. It keeps Today because
     * that is the home tab, finds no Inbox entry, and then navigates to Inbox.
     */
    fun switchToTab(rootRoute: Any) {
        val controller = navigator.controller
        val backStack = controller.currentBackStack.value
        // Innermost back stack entry whose route belongs to a dock tab.
        val tabEntry = backStack.lastOrNull { entry ->
            val tabIndex = dockRouteTabIndex(entry.destination.route)
            // A route counts as a tab only when dockRouteTabIndex returns a non-null index, which
            // is then used to index DockTab.entries.
            val tab = if (tabIndex != null) DockTab.entries[tabIndex] else null
            tab != null
        }
        // Skipped when the tab entry is already the top of the stack, so there is nothing above it
        // to remove.
        if (tabEntry != null && tabEntry != backStack.last()) {
            controller.popBackStack(tabEntry.destination.id, false, false)
        }

        val targetKey = rootRoute::class.qualifiedName
        // Routes are compared by class name, so everything from the first '?' and then from the
        // first '/' is cut off. For example, a route string 'a.B/{id}?x={x}' reduces to 'a.B'.
        val tabKey = tabEntry?.destination?.route
            ?.substringBefore('?')
            ?.substringBefore('/')

        // Nothing further happens when the current tab already is the target tab.
        if (tabKey != targetKey) {
            // A Today tab entry is never popped here, so it stays underneath as the base that the
            // other tabs sit on.
            if (tabEntry != null && tabKey != TodayRoute::class.qualifiedName) {
                controller.popBackStack(tabEntry.destination.id, true, true)
            }
            // Before pushing a non-Today root, the code looks for an entry of the same class lower
            // in the stack. If it finds one, it pops back to it and returns instead of stacking a
            // second copy.
            if (rootRoute != TodayRoute.INSTANCE) {
                val existingEntry = controller.currentBackStack.value.lastOrNull { entry ->
                    entry.destination.route
                        ?.substringBefore('?')
                        ?.substringBefore('/') == targetKey
                }
                if (existingEntry != null) {
                    controller.popBackStack(existingEntry.destination.id, false, false)
                    return
                }
                navigator.navigate(NavigateOptions(19), rootRoute)
                return
            }
            // Today is pushed only when the controller has no previous back stack entry.
            if (controller.previousBackStackEntry == null) {
                navigator.navigate(NavigateOptions(18), TodayRoute.INSTANCE)
            }
        }
    }

    /**
     * Does nothing on an empty back stack. Otherwise it pops the current destination by its id,
     * passing the flags true and false.
     */
    override fun navigateBack() {
        val controller = navigator.controller
        if (controller.currentBackStack.value.isNotEmpty()) {
            val destination = controller.currentDestination!!
            controller.popBackStack(destination.id, true, false)
        }
    }

    override fun navigateToAgentProfile(coworkerId: String, coworkerName: String) {
        pushRoute(AgentProfileRoute(coworkerId, coworkerName))
    }
    override fun navigateToAimateeChat(chatId: String, scenarioId: String) {
        pushRoute(AimateeChatRoute(chatId, scenarioId))
    }
    override fun navigateToCallSummary(callId: String) {
        navigator.navigate(NavigateOptions(14), CallSummaryRoute(callId))
    }
    override fun navigateToChatsTab() = switchToTab(InboxListRoute.INSTANCE)
    override fun navigateToCoworkerDm(coworkerId: String, coworkerName: String, coworkerEmoji: String) =
        pushRoute(CoworkerDmRoute(coworkerId, coworkerName, coworkerEmoji))
    override fun navigateToCrewProfile() = pushRoute(CrewProfileRoute.INSTANCE)
    /**
     * Registers the top-level routes before the reset navigation. TabResetOptions receives this
     * navigator and a number distinct from the ones used by the two onboarding entry points.
     */
    override fun navigateToInbox() { registerTopLevelRoutes(); navigator.navigate(TabResetOptions(this, 1), InboxListRoute.INSTANCE) }
    override fun navigateToInboxTab() = switchToTab(InboxListRoute.INSTANCE)
    override fun navigateToLicenses() = pushRoute(LicensesRoute.INSTANCE)
    override fun navigateToMeeting(meetingId: String) = pushRoute(MeetingScreenRoute(meetingId))
    override fun navigateToMeetingCalendar() {
        navigator.navigate(NavigateOptions(17), MeetingCalendarRoute.INSTANCE)
    }
    override fun navigateToMeetingCalendarTab() = switchToTab(MeetingCalendarRoute.INSTANCE)
    override fun navigateToMeetingLobby(meetingId: String) = pushRoute(MeetingLobbyRoute(meetingId))
    override fun navigateToMeetingResult(meetingId: String) {
        navigator.navigate(NavigateOptions(16), MeetingResultRoute(meetingId))
    }
    /**
     * The launcher receives the deep-link JSON, which may be null, before the calendar tab is
     * shown.
     */
    override fun navigateToMeetingScheduler(deepLinksJson: String?) {
        meetingScheduleLauncher.request(deepLinksJson)
        switchToTab(MeetingCalendarRoute.INSTANCE)
    }
    override fun navigateToMeetingWaitingForReview(meetingId: String) {
        navigator.navigate(NavigateOptions(13), MeetingWaitingForReviewRoute(meetingId))
    }
    override fun navigateToMemoryDashboard() = pushRoute(MemoryDashboardRoute.INSTANCE)
    /**
     * Order matters here. The routes are registered first, then the stack is reset onto Today, and
     * only then is a default AimateeChatRoute pushed on top.
     */
    override fun navigateToOnboardingComplete() {
        registerTopLevelRoutes()
        navigator.navigate(TabResetOptions(this, 0), TodayRoute.INSTANCE)
        pushRoute(AimateeChatRoute())
    }
    override fun navigateToOnboardingCrewReveal() = pushRoute(OnboardingCrewRevealRoute.INSTANCE)
    override fun navigateToOnboardingProfile() = pushRoute(OnboardingProfileRoute.INSTANCE)
    override fun navigateToOnboardingWelcome() { registerTopLevelRoutes(); navigator.navigate(TabResetOptions(this, 2), OnboardingWelcomeRoute.INSTANCE) }
    /**
     * Card ids get a "card:" prefix in the deck filter, while drill ids go into the same field unprefixed.
     */
    override fun navigateToPracticeCard(cardId: String) = pushRoute(PracticeDeckRoute(filter = "card:$cardId"))
    override fun navigateToPracticeDeck(deckId: String, title: String) =
        pushRoute(PracticeDeckRoute(deckId, title))
    override fun navigateToPracticeDrill(drillId: String) = pushRoute(PracticeDeckRoute(filter = drillId))
    /**
     * Each ProgressSection maps to one dock root route. The when has no else branch, so adding a
     * section requires a new branch here.
     */
    override fun navigateToProgressSection(section: ProgressSection) {
        val route: Any = when (section) {
            ProgressSection.Overview -> ProgressOverviewRoute.INSTANCE
            ProgressSection.Practice -> PracticeRoute()
        }
        switchToTab(route)
    }
    override fun navigateToProgressTab() = switchToTab(progressOverviewRoute)
    override fun navigateToPronunciationSession(sessionId: String, phrase: String) =
        pushRoute(PronunciationSessionDetailRoute(sessionId, phrase))
    override fun navigateToSettings() = pushRoute(SettingsRoute.INSTANCE)
    override fun navigateToTodayTab() = switchToTab(TodayRoute.INSTANCE)
    /**
     * As with the scheduler, the upgrade source goes to its launcher first. The Settings tab,
     * which navigateToYouTab also opens, is shown afterwards.
     */
    override fun navigateToUpgrade(source: String?) { upgradeLauncher.request(source); switchToTab(SettingsRoute.INSTANCE) }
    override fun navigateToVoiceCall(coworkerId: String, scenarioId: String) =
        pushRoute(VoiceCallRoute(coworkerId, scenarioId))
    override fun navigateToWarmup() = navigateToPracticeDeck()
    override fun navigateToYouTab() = switchToTab(SettingsRoute.INSTANCE)
}
