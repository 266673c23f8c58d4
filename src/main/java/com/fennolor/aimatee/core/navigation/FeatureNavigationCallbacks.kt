/*
 * Declares the navigation requests that feature modules can make of one another, grouped by area,
 * so a screen can move to chats, calls, practice, onboarding, tabs, settings or meetings by
 * calling an implementation of this interface rather than referring to another feature's screens.
 */
package com.fennolor.aimatee.core.navigation

/**
 * Cross-feature navigation callbacks.
 */
interface FeatureNavigationCallbacks {
    // AimateeMeta / Coworker
    fun navigateToAimateeChat(agentId: String = "", source: String = "")
    /**
     * Optional identifiers such as source and threadId default to an empty string rather than
     * null, so an implementation receives a non-null String when the caller leaves them out.
     */
    fun navigateToCoworkerDm(coworkerId: String, source: String = "", threadId: String = "")
    fun navigateToPracticeCard(cardId: String)
    fun navigateToPracticeDeck(deckId: String = "", source: String = "")
    fun navigateToPracticeDrill(drillId: String)
    fun navigateToInboxTab()

    // Calls
    fun navigateToVoiceCall(agentId: String, source: String = "")
    fun navigateToCallSummary(callId: String)

    // Crew/Pronunciation
    fun navigateToPronunciationSession(sessionId: String, agentId: String)
    fun navigateToCrewProfile()
    fun navigateToProgressSection(section: ProgressSection)

    // Onboarding
    fun navigateToOnboardingCrewReveal()
    fun navigateToOnboardingProfile()

    fun navigateToWarmup()
    fun navigateToOnboardingComplete()
    /**
     * Unlike the other source parameters, this one defaults to null, so an omitted source arrives
     * as null.
     */
    fun navigateToUpgrade(source: String? = null)

    fun navigateToLicenses()
    fun navigateToInbox()
    fun navigateToSettings()

    // Tab navigation
    fun navigateToChatsTab()
    fun navigateToYouTab()
    fun navigateToMemoryDashboard()
    fun navigateToTodayTab()
    fun navigateToProgressTab()
    fun navigateToAgentProfile(agentId: String, source: String = "")
    fun navigateToOnboardingWelcome()

    fun navigateBack()

    // Meeting
    fun navigateToMeetingCalendarTab()
    /**
     * meetingId is nullable here, while the lobby, meeting, result and waiting-for-review methods
     * require one.
     */
    fun navigateToMeetingScheduler(meetingId: String? = null)
    fun navigateToMeetingLobby(meetingId: String)
    fun navigateToMeeting(meetingId: String)
    fun navigateToMeetingResult(meetingId: String)
    fun navigateToMeetingCalendar()
    fun navigateToMeetingWaitingForReview(meetingId: String)
}
