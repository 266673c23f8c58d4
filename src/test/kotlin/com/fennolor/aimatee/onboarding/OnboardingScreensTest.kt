/*
 * Hosts the onboarding screens one at a time, or launches the whole app from an intent, and drives
 * them by visible text against a StandInServer started before each test and stopped after it.
 * Callbacks given to hosted screens write a tag into went. Launched activities are checked by the
 * qualified name of their current route. Waiting is done by polling, and outcomes are read back
 * from the server's users and magic links under its lock, or from the graph's AuthService and
 * LanguagePreferences.
 */
package com.fennolor.aimatee.onboarding

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.fennolor.aimatee.ShellHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GoogleAccountStandIn
import stubs.StandInServer
import unnamed.AuthService
import unnamed.LanguagePreferences
import unnamed.DelayedActionOwner
import unnamed.OnboardingCrewRevealScreen
import unnamed.OnboardingEntryScreen
import unnamed.OnboardingProfileStep

/** The onboarding screens hosted in the app's theme, on the graph's view models, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {
    private lateinit var server: StandInServer
    /**
     * Tag of the navigation callback that fired, or null until one does. JUnit builds a new test
     * object for each test, so it starts null every time.
     */
    private var went: String? = null

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    private fun host(content: @Composable () -> Unit) = ShellHarness.host(content)

    private fun launch(intent: Intent = Intent()) = ShellHarness.launch(intent)

    private fun hostWelcome() = host {
        OnboardingEntryScreen({ went = "profile" }, { went = "inbox" }, null, null)
    }

    /**
     * Checks done up to tries times, sleeping 50 ms and settling between checks, then once more at
     * the end. The default of 60 tries allows about three seconds.
     */
    private fun awaitThat(tries: Int = 60, done: () -> Boolean): Boolean {
        repeat(tries) {
            if (done()) return true
            Thread.sleep(50)
            ShellHarness.settle()
        }
        return done()
    }

    private fun hasSession() = GlobalContext.get().get<AuthService>().hasCachedSession()

    @Test
    fun googleSignInLandsOnTheProfileStepWithTheUserOnTheServer() {
        GoogleAccountStandIn.install(RuntimeEnvironment.getApplication(), "gina@example.com")
        val activity = hostWelcome()

        ShellHarness.click(activity, "Continue with Google")
        assertTrue(ShellHarness.texts(activity).toString(), awaitThat { went != null })
        assertEquals("profile", went)
        // The Google sign-in must have created the user on the server, read under its lock.
        assertTrue(synchronized(server.lock) { server.users.values.any { it.email == "gina@example.com" } })
        assertTrue(hasSession())
    }

    @Test
    fun aNewGoogleAccountSignedInFromTheStartEndsOnTheProfileStep() {
        GoogleAccountStandIn.install(RuntimeEnvironment.getApplication(), "nora@example.com")
        val activity = launch()
        ShellHarness.click(activity, "Continue with Google")
        // Routes are compared as the qualified class names of the route types.
        val profileRoute = "com.fennolor.aimatee.core.navigation.OnboardingProfileRoute"
        assertTrue(awaitThat { ShellHarness.route(activity) == profileRoute })
        // Five more settles show the profile route stays put after the session appears and is not
        // replaced.
        repeat(5) { ShellHarness.settle() }
        assertEquals(profileRoute, ShellHarness.route(activity))
        // The session that appeared took no one to Today: back on the first question leads to the welcome screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(awaitThat { ShellHarness.route(activity) == "com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute" })
    }

    @Test
    fun theProfilePromptLeadsToTheOnboardingStepsAndLeavesThemFree() {
        ShellHarness.signInLive("omar@example.com")
        val activity = launch()
        assertTrue(ShellHarness.awaitText(activity, "Finish your profile"))
        ShellHarness.click(activity, "Continue")
        assertTrue(awaitThat { ShellHarness.route(activity) == "com.fennolor.aimatee.core.navigation.OnboardingProfileRoute" })
        ShellHarness.click(activity, "developer / engineer")
        ShellHarness.click(activity, "Intermediate")
        ShellHarness.click(activity, "Speak up in meetings")
        // Nothing covers the step: its own Continue goes on to the crew reveal, which the prompt leaves free too.
        assertFalse(ShellHarness.texts(activity).toString(), "Finish your profile" in ShellHarness.texts(activity))
        ShellHarness.type(activity, "What's hardest for you in English?", "small talk")
        ShellHarness.click(activity, "Continue")
        assertTrue(awaitThat { ShellHarness.route(activity) == "com.fennolor.aimatee.core.navigation.OnboardingCrewRevealRoute" })
        assertFalse("Finish your profile" in ShellHarness.texts(activity))
    }

    @Test
    fun aRefusedMagicLinksBackToSignInShowsTheWelcomeScreen() {
        // The link carries a token the server never issued, so consuming it is refused.
        val activity = launch(ShellHarness.viewIntent("https://app.example/magic-link?token=never-sent"))
        val refused = ShellHarness.awaitText(activity, "Couldn't sign you in")
        // If the check fails, the message shows the route and every text on screen.
        assertTrue(ShellHarness.route(activity) + ShellHarness.texts(activity), refused)

        ShellHarness.click(activity, "Back to sign in")
        assertTrue(awaitThat { ShellHarness.route(activity) == "com.fennolor.aimatee.core.navigation.OnboardingWelcomeRoute" })
        assertTrue(ShellHarness.awaitText(activity, "Continue with Google"))
    }

    @Test
    fun googleWithoutAnAccountShowsTheNoAccountMessage() {
        // With no Google account installed, sign-in must stop with a message, with no callback
        // fired and no session cached.
        GoogleAccountStandIn.install(RuntimeEnvironment.getApplication(), null)
        val activity = hostWelcome()

        ShellHarness.click(activity, "Continue with Google")
        assertTrue(ShellHarness.awaitText(activity, "No Google account was found on this device."))
        assertNull(went)
        assertFalse(hasSession())
    }

    @Test
    fun magicLinkRequestedThenConsumedFromTheDeepLinkSignsIn() {
        val welcome = hostWelcome()
        ShellHarness.click(welcome, "Continue with email")
        ShellHarness.type(welcome, "Email", "mia@example.com")
        ShellHarness.click(welcome, "Send sign-in link")
        // The block gives null until the server has recorded a token for this email. That token
        // then goes into the deep link below.
        val token = ShellHarness.awaitOnServer(server) { server.magicLinkToken("mia@example.com") }
        assertTrue(ShellHarness.awaitText(welcome, "We sent a sign-in link to mia@example.com"))

        // The link opens the app on the consume route with its token; that route's screen signs in and goes on
        // to the profile step.
        val opened = launch(ShellHarness.viewIntent("https://app.example/magic-link?token=$token"))
        assertTrue(awaitThat { ShellHarness.route(opened) == "com.fennolor.aimatee.core.navigation.OnboardingProfileRoute" })
        assertTrue(hasSession())
    }

    @Test
    fun theLanguageGateKeepsThePickedNativeLanguage() {
        val activity = hostWelcome()
        ShellHarness.click(activity, "Change")
        ShellHarness.click(activity, "한국어")

        assertTrue(ShellHarness.awaitText(activity, "Your language: 한국어"))
        val stored = runBlocking { GlobalContext.get().get<LanguagePreferences>().nativeLanguage().first() }
        // Picking 한국어 must be stored as the language code "ko".
        assertEquals("ko", stored)
    }

    @Test
    fun anEmptyEmailIsRefusedWithTheScreensMessage() {
        val activity = hostWelcome()
        ShellHarness.click(activity, "Continue with email")
        ShellHarness.click(activity, "Send sign-in link")

        assertTrue(ShellHarness.awaitText(activity, "Enter a valid email address."))
        // An empty email must not reach the server, so no magic link is recorded.
        assertTrue(synchronized(server.lock) { server.magicLinks.isEmpty() })
    }

    @Test
    fun profileStepPostsWhatWasTyped() {
        ShellHarness.signInLive("pat@example.com")
        val owner = GlobalContext.get().get<DelayedActionOwner>()
        val activity = host { OnboardingProfileStep({ went = "crew" }, { went = "back" }, null, owner) }

        ShellHarness.click(activity, "designer / UX")
        ShellHarness.click(activity, "Intermediate")
        ShellHarness.click(activity, "Speak up in meetings")
        ShellHarness.type(activity, "What's hardest for you in English?", "small talk")
        ShellHarness.click(activity, "日本語")
        ShellHarness.type(activity, "Company or team name", "Acme")
        ShellHarness.click(activity, "Continue")

        val profile = ShellHarness.awaitOnServer(server) { server.users.values.first { it.email == "pat@example.com" }.profile }
        // Each label clicked or typed maps to a stored value, for example "designer / UX" to
        // DESIGNER and "日本語" to "ja". mapValues turns each JSON value into text and trims the
        // quotes a string value prints with.
        assertEquals(
            mapOf("role" to "DESIGNER", "company_context" to "Acme", "english_level" to "INTERMEDIATE", "native_language" to "ja",
                "goal" to "speak up confidently in meetings", "struggle" to "small talk"),
            profile.mapValues { (_, v) -> v.toString().trim('"') },
        )
        // The crew callback may fire after the profile reaches the server, so it is polled rather
        // than checked once.
        assertTrue(awaitThat { went == "crew" })
    }

    @Test
    fun crewRevealShowsTheGeneratedCrewsNames() {
        ShellHarness.signInLive("cleo@example.com")
        val activity = host { OnboardingCrewRevealScreen({ went = "chat" }, null, null) }

        // Every crew name the server stored for this user must appear on screen. tries = 80 allows
        // more polls than the default.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Your crew is ready", tries = 80))
        val names = synchronized(server.lock) { server.users.values.first { it.email == "cleo@example.com" }.crew.map { it.name } }
        assertTrue(names.isNotEmpty())
        val shown = ShellHarness.texts(activity)
        for (name in names) assertTrue("$name in $shown", name in shown)
        ShellHarness.click(activity, "Message Coach")
        assertEquals("chat", went)
    }

    @Test
    fun crewRevealRetriesAFailedBuild() {
        val activity = host { OnboardingCrewRevealScreen({ went = "chat" }, null, null) }
        // No session yet: the crew can't be built, and the button offers another try.
        assertTrue(ShellHarness.awaitText(activity, "Couldn't build your crew", tries = 80))
        ShellHarness.signInLive("rex@example.com")

        // After signInLive, Try again must succeed without firing the callback, so went stays
        // null.
        ShellHarness.click(activity, "Try again")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Your crew is ready", tries = 80))
        assertNull(went)
    }

    @Test
    fun forceUpdateStopsAnOutdatedBuildAndAFailedCheckLetsTheAppThrough() {
        // With the minimum supported version code at 9, the running build counts as outdated. The
        // app shows only the update screen, with no route.
        server.minSupportedVersionCode = 9
        val outdated = launch()
        assertTrue(ShellHarness.awaitText(outdated, "Update required"))
        assertNull(ShellHarness.route(outdated))

        // Once the server is stopped, the version check fails, and the app must go on to a route
        // without the update screen. Ten 50 ms sleeps with settles give it about half a second.
        server.stop()
        val unchecked = launch()
        repeat(10) { Thread.sleep(50); ShellHarness.settle() }
        assertNotNull(ShellHarness.route(unchecked))
        assertFalse(ShellHarness.texts(unchecked).contains("Update required"))
    }
}
