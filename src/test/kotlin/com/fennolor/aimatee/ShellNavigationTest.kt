package com.fennolor.aimatee

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer

/** The app shell against the stand-in server: MainActivity composes the scaffold and routes magic links and push taps. */
@RunWith(RobolectricTestRunner::class)
class ShellNavigationTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    /**
     * Path arguments follow this prefix after a slash, such as the token.
     */
    private val magicLinkRoute = "com.fennolor.aimatee.core.navigation.MagicLinkConsumeRoute"

    @Test
    fun signedOutStartShowsTheWelcomeRoute() {
        val activity = ShellHarness.launch()
        // No session is stored, so the shell starts on the welcome route.
        assertEquals("com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute", ShellHarness.route(activity))
    }

    @Test
    fun signedInStartShowsTodayAndTheDock() {
        ShellHarness.signInLive()
        val activity = ShellHarness.launch()
        assertEquals("com.fennolor.aimatee.core.navigation.TodayRoute", ShellHarness.route(activity))
        // These four labels are the dock items, checked as texts anywhere on screen.
        assertTrue(ShellHarness.texts(activity).containsAll(listOf("Today", "Chats", "Progress", "You")))
    }

    @Test
    fun magicLinkIntentOpensTheConsumeRouteWithItsToken() {
        val activity = ShellHarness.launch(ShellHarness.viewIntent("https://app.example/magic-link?token=tok-123"))
        // The token query parameter becomes a path segment of the consume route.
        assertEquals("$magicLinkRoute/tok-123", ShellHarness.route(activity))
    }

    @Test
    fun magicLinkWithABlankTokenDoesNotOpenIt() {
        // The %20%20 decodes to two spaces, a blank token, so the shell stays on the welcome
        // route.
        val activity = ShellHarness.launch(ShellHarness.viewIntent("https://app.example/magic-link?token=%20%20"))
        assertEquals("com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute", ShellHarness.route(activity))
    }

    @Test
    fun practiceReadyPushOpensTheDeckThroughTheBus() {
        ShellHarness.signInLive()
        // The kind extra selects the destination, and the other extras carry its arguments.
        val intent = Intent()
            .putExtra("aimatee.push.kind", "practice_ready")
            .putExtra("aimatee.push.practice.deck_date", "2026-12-15")
            .putExtra("aimatee.push.practice.card_count", 12)
        val activity = ShellHarness.launch(intent)
        val route = ShellHarness.route(activity).orEmpty()
        // Only the route prefix and the deck date are checked, so other arguments in the route do
        // not affect the result.
        assertTrue(route, route.startsWith("com.fennolor.aimatee.core.navigation.PracticeDeckRoute") && "2026-12-15" in route)
    }

    @Test
    fun proactiveChatPushOpensThatDmThread() {
        ShellHarness.signInLive()
        val intent = Intent()
            .putExtra("aimatee.push.kind", "proactive_chat")
            .putExtra("aimatee.push.thread_id", "th-9")
            .putExtra("aimatee.push.agent_id", "ag-3")
            .putExtra("aimatee.push.agent_persona", "mentor")
            .putExtra("aimatee.push.message_id", "m-1")
        val activity = ShellHarness.launch(intent)
        // The agent id is the path argument, and the thread id and persona are query arguments.
        // The message id does not appear in the route.
        assertEquals("com.fennolor.aimatee.core.navigation.CoworkerDmRoute/ag-3?threadId=th-9&persona=mentor", ShellHarness.route(activity))
    }
}
