package com.fennolor.aimatee.router

import android.Manifest
import android.content.Intent
import androidx.activity.compose.setContent
import com.fennolor.aimatee.MainActivity
import com.fennolor.aimatee.R
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.core.navigation.WarmupRoute
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import android.os.Looper
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import stubs.StandInMicrophone
import stubs.obj
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.AimateeTheme
import unnamed.MeetingKind
import unnamed.NavigationScaffold
import unnamed.TokenStore

/**
 * The app's own navigation from the start against the stand-in server: the dock's tabs and the
 * screens' callbacks open every route, each showing its screen.
 */
@RunWith(RobolectricTestRunner::class)
class RouteWalkTest {
    private lateinit var server: StandInServer
    private val seen = linkedSetOf<String>()

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Launches MainActivity as ShellHarness does, keeping its controller: the activities are destroyed after
     * the test, so nothing of theirs writes to the next test's snapshot or looper.
     */
    private fun launch(intent: Intent = Intent()): MainActivity {
        intent.setClassName("com.fennolor.aimatee", MainActivity::class.java.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        launched += controller
        ShellHarness.settle()
        return controller.get()
    }

    @After
    fun stopServer() {
        launched.forEach { it.pause().stop().destroy() }
        ShellHarness.settle()
        ShellHarness.stopServing(server)
        ShellHarness.settle()
    }

    private fun str(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Settles until the host shows [route] (its class's simple name) and each of [texts]. */
    private fun at(activity: MainActivity, route: String, vararg texts: String) {
        val name = "com.fennolor.aimatee.core.navigation.$route"
        repeat(60) {
            val shown = ShellHarness.route(activity).orEmpty()
            if (shown == name || shown.startsWith("$name/") || shown.startsWith("$name?")) {
                for (text in texts) assertTrue("$route: \"$text\" in ${ShellHarness.texts(activity)}", ShellHarness.awaitText(activity, text))
                seen += route
                return
            }
            Thread.sleep(50)
            ShellHarness.settle()
        }
        throw AssertionError("expected $route, the host shows ${ShellHarness.route(activity)}: ${ShellHarness.texts(activity)}")
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        ShellHarness.settle()
    }

    /** Settles with the main looper's clock at real time (the call's timers), until [done] holds or 20 s pass. */
    private fun realTimeUntil(done: () -> Boolean): Boolean {
        var clock = System.currentTimeMillis()
        val deadline = clock + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
        return done()
    }

    @Test
    fun signedInTheDockAndTheScreensOpenEveryRoute() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        StandInMicrophone.install()
        ShellHarness.signInLive("walk@example.com")
        val user = synchronized(server.lock) { server.users.values.first { it.email == "walk@example.com" } }
        val activity = launch()
        at(activity, "TodayRoute", str(R.string.today_meeting_calendar_action))
        // Signed in, the notification permission is asked, the asked flag saved before the request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        assertTrue(activity.getSharedPreferences("aimatee_notification_permission", 0).getBoolean("post_notifications_asked", false))
        // It is asked once: the next start does not ask again.
        assertEquals(null, shadowOf(launch()).lastRequestedPermission)

        // Onboarding: the profile prompt's action, the profile step, the crew reveal, whose first message opens
        // the AI mate's chat over Today.
        assertTrue(ShellHarness.awaitText(activity, str(R.string.onboarding_profile_prompt_title)))
        ShellHarness.click(activity, "Continue")
        at(activity, "OnboardingProfileRoute", str(R.string.onboarding_profile_title_role))
        ShellHarness.click(activity, str(R.string.onboarding_role_developer))
        ShellHarness.click(activity, str(R.string.onboarding_level_intermediate))
        ShellHarness.click(activity, str(R.string.onboarding_goal_opt_meetings))
        ShellHarness.type(activity, str(R.string.onboarding_profile_struggle_label), "small talk")
        ShellHarness.click(activity, "Continue")
        at(activity, "OnboardingCrewRevealRoute")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, str(R.string.onboarding_crew_done), tries = 80))
        val crew = synchronized(server.lock) { user.crew.map { it.id to it.name } }
        val (_, agentName) = crew.first()
        ShellHarness.click(activity, str(R.string.onboarding_crew_cta_first_message, ""))
        at(activity, "AimateeChatRoute", str(R.string.chat_call))
        back(activity)
        at(activity, "TodayRoute", str(R.string.today_meeting_calendar_action), "practice cards today")

        // Today's practice card opens the day's deck.
        ShellHarness.click(activity, "practice cards today")
        at(activity, "PracticeDeckRoute", str(R.string.practice_deck_today_title))
        back(activity)

        // Today's calendar action opens the meeting calendar, a meeting its lobby, joining the room; ending the
        // meeting waits for its review; back on the calendar, the ended meeting opens its result.
        runBlocking {
            GlobalContext.get().get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, System.currentTimeMillis() + 3_600_000L,
                    agentIds = crew.take(2).map { it.first }, purpose = "Plan sprint 9"),
            ).getOrThrow()
        }
        ShellHarness.click(activity, str(R.string.today_meeting_calendar_action))
        at(activity, "MeetingCalendarRoute", "Plan sprint 9")
        ShellHarness.click(activity, "Plan sprint 9")
        at(activity, "MeetingLobbyRoute", str(R.string.meeting_lobby_join), agentName)
        ShellHarness.click(activity, str(R.string.meeting_lobby_join))
        at(activity, "MeetingScreenRoute", str(R.string.meeting_room_raise_hand))
        ShellHarness.click(activity, str(R.string.meeting_active_exit))
        ShellHarness.click(activity, str(R.string.meeting_room_end_review))
        at(activity, "MeetingWaitingForReviewRoute", "Plan sprint 9")
        ShellHarness.click(activity, str(R.string.meta_back))
        at(activity, "MeetingCalendarRoute", "Plan sprint 9")
        ShellHarness.click(activity, "Plan sprint 9")
        at(activity, "MeetingResultRoute", "Plan sprint 9")
        back(activity)

        // The dock's Chats tab: the inbox, a coworker's DM, a call with them and its summary, whose
        // pronunciation details open the call's session.
        ShellHarness.click(activity, "Chats")
        at(activity, "InboxListRoute", str(R.string.chat_inbox_title), "I'm $agentName,")
        ShellHarness.click(activity, "I'm $agentName,")
        at(activity, "CoworkerDmRoute", agentName)
        ShellHarness.click(activity, str(R.string.chat_call))
        at(activity, "VoiceCallRoute", str(R.string.voice_call_end))
        assertTrue(realTimeUntil { synchronized(server.lock) { user.calls.isNotEmpty() } })
        // Connected: a call ended while it still connects has no summary.
        assertTrue(realTimeUntil { str(R.string.voice_call_status_connecting) !in ShellHarness.texts(activity) })
        val callId = synchronized(server.lock) { user.calls.keys.first() }
        synchronized(server.lock) { user.pronTurns += scoredTurn(callId, "We shipped the feature on Friday") }
        ShellHarness.click(activity, str(R.string.voice_call_end))
        assertTrue(realTimeUntil { ShellHarness.route(activity).orEmpty().contains("CallSummaryRoute") })
        at(activity, "CallSummaryRoute", str(R.string.voice_summary_title, agentName))
        ShellHarness.click(activity, str(R.string.voice_summary_pronunciation_detail))
        at(activity, "PronunciationSessionDetailRoute", "We shipped the feature on Friday")
        back(activity)
        back(activity)

        // The DM's profile action, the profile's memories, the memory dashboard's settings action.
        at(activity, "CoworkerDmRoute", agentName)
        ShellHarness.click(activity, str(R.string.chat_inbox_profile))
        at(activity, "AgentProfileRoute", str(R.string.chat_agent_message))
        ShellHarness.click(activity, str(R.string.chat_agent_memories_all))
        at(activity, "MemoryDashboardRoute", str(R.string.meta_memory_title))
        ShellHarness.click(activity, str(R.string.meta_memory_settings_cd))

        // The You tab: settings, the crew profile, the licences; then the Progress tab and its practice section.
        at(activity, "SettingsRoute", str(R.string.settings_title), str(R.string.settings_crew_title))
        ShellHarness.click(activity, str(R.string.settings_crew_title))
        at(activity, "CrewProfileRoute", agentName)
        back(activity)
        ShellHarness.click(activity, str(R.string.settings_about_licenses_title))
        at(activity, "LicensesRoute", str(R.string.settings_about_licenses_title))
        back(activity)
        ShellHarness.click(activity, "Progress")
        at(activity, "ProgressOverviewRoute", str(R.string.progress_open_practice))
        ShellHarness.click(activity, str(R.string.progress_open_practice))
        at(activity, "PracticeRoute", str(R.string.practice_hub_today_title))

        // Signing out from the You tab shows the welcome screen; a magic link then opens the consume screen,
        // which signs the user in again.
        ShellHarness.click(activity, "You")
        at(activity, "SettingsRoute", str(R.string.settings_title))
        ShellHarness.click(activity, "Sign out")
        at(activity, "OnboardingWelcomeRoute", str(R.string.onboarding_google_button))
        launched.first().newIntent(ShellHarness.viewIntent("https://app.example/magic-link?token=expired-walk"))
        ShellHarness.settle()
        at(activity, "MagicLinkConsumeRoute", str(R.string.onboarding_magic_error_title))

        // Nothing in this version navigates to WarmupRoute (navigateToWarmup opens the practice deck): the host
        // started on it shows the warm-up.
        val warmup = launch()
        warmup.setContent { AimateeTheme { NavigationScaffold(WarmupRoute.INSTANCE) } }
        ShellHarness.settle()
        at(warmup, "WarmupRoute", str(R.string.practice_warmup_title))

        assertEquals(seen.toString(), 25, seen.size)
    }

    /** A scored turn of the call as the stand-in keeps it (its PronunciationDto). */
    private fun scoredTurn(callId: String, text: String): JsonObject = obj(
        "turn_id" to "turn-$callId", "source_id" to callId, "surface" to "VOICE_CALL", "mode" to "UNSCRIPTED",
        "reference_text" to text, "recognized_text" to text, "accuracy_score" to 82.0, "fluency_score" to 82.0,
        "completeness_score" to 82.0, "prosody_score" to 82.0, "pron_score" to 82.0, "audio_seconds" to 2.0,
        "created_at" to java.time.Instant.now().toString(), "words" to text.split(" ").map { obj("word" to it, "accuracy" to 82.0, "error_type" to "None") },
    )

    @Test
    fun signedOutTheWelcomeScreenShows() {
        val activity = launch()
        at(activity, "OnboardingWelcomeRoute", str(R.string.onboarding_google_button), str(R.string.onboarding_email_button))
    }

    @Test
    fun theMagicLinksOpenTheConsumeScreen() {
        // The app link the activity routes, its token in the query: the consume screen signs the new user in,
        // who goes on to the profile step.
        ShellHarness.postJson(server, "/auth/magic-link", """{"email":"link@example.com"}""")
        val token = checkNotNull(server.magicLinkToken("link@example.com"))
        val activity = launch(ShellHarness.viewIntent("https://app.example/magic-link?token=$token"))
        at(activity, "OnboardingProfileRoute", str(R.string.onboarding_profile_title_role))
        assertEquals(ShellHarness.magicLinkSession(server, "link@example.com").isNotEmpty(), GlobalContext.get().get<TokenStore>().currentToken() != null)
        // The registrar's deep link: the host opens the consume route from the link it was started with; a spent
        // token shows the consume screen's error.
        val spent = launch(ShellHarness.viewIntent("https://learnapp.example/magic-link/$token"))
        at(spent, "MagicLinkConsumeRoute", str(R.string.onboarding_magic_error_title))
    }
}
