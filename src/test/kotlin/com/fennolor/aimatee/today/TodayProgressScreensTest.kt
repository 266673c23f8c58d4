/*
 * Drives the Today, practice hub, profile memory and pronunciation session screens through
 * ShellHarness against a StandInServer, and checks both what the screens show and what reaches the
 * server. Before each test, signIn registers a fresh user on the server, opens a session for it
 * and saves the token in the graph's TokenStore, so the hosted screens' requests carry it. Server
 * state is seeded and read only inside synchronized(server.lock). Two tests instead sign in live
 * and launch the whole app, moving through it by tab labels. stop shuts the server down after
 * every test.
 */
package com.fennolor.aimatee.today

import androidx.compose.runtime.currentComposer
import com.fennolor.aimatee.ShellHarness
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.Mistake
import stubs.StandInServer
import stubs.User
import stubs.newId
import stubs.obj
import stubs.use
import unnamed.MeetingsTabScreen
import unnamed.ProfileScreen
import unnamed.PronunciationSessionDetailScreen
import unnamed.PracticeHubScreens
import unnamed.TokenStore

/**
 * The Today, progress overview, memory dashboard and pronunciation session screens, hosted alone
 * on their view models from the app's graph, signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TodayProgressScreensTest {
    private lateinit var server: StandInServer
    private lateinit var user: User
    private lateinit var token: String

    @Before
    fun signIn() {
        // serve() returns the running server, which the tests reach both over HTTP through post
        // and directly through its maps.
        server = ShellHarness.serve()
        user = User("user-today", "today@test.example")
        // The user is stored and the session created in one locked block, so the session belongs
        // to a user the server already holds; newSession's return value is the bearer token that
        // post sends.
        token = synchronized(server.lock) { server.users[user.id] = user; server.newSession(user) }
        // save is a suspend call, hence runBlocking; the token is in the store before any test
        // hosts a screen.
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
    }

    @After
    fun stop() = ShellHarness.stopServing(server)

    @Test
    fun todayShowsTheStorylineMissionAndCompletingItReachesTheServer() {
        // Seeds activity on the user, which the later '1 of 7 days active' check counts as today's
        // single active day.
        synchronized(server.lock) { user.use("activity", 'd') }
        // Today is hosted with no-op callbacks and nulls for its last two arguments, so only the
        // server's data decides what it shows.
        val activity = ShellHarness.host { MeetingsTabScreen({}, {}, {}, {}, {}, {}, {}, {}, null, null) }
        // The first beat's required mission of /storyline/current is the hero.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Message a coworker about your week"))
        // The week's progress counts the dashboard's active days (today), not all seven it lists.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "1 of 7 days active"))

        ShellHarness.click(activity, "Mark done")
        // done is used without a null check, so awaitOnServer hands back the block's first
        // non-null result: the first mission entry the completion writes.
        val done = ShellHarness.awaitOnServer(server) { user.missions.entries.firstOrNull() }
        // Comparing a Pair checks the mission id and its status in one assertion, and a failure
        // message shows both.
        assertEquals("dev-arc-c1b1m1" to "COMPLETED", done.key to done.value)
        // Today reloads the storyline: the next beat's required mission is the hero now.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Run the first deliverable meeting"))
    }

    @Test
    fun todayShowsTheTrialBannerOfAFreeAccountInItsTrial() {
        val activity = ShellHarness.host { MeetingsTabScreen({}, {}, {}, {}, {}, {}, {}, {}, null, null) }
        // The stand-in's quota carries the new free account's 7-day trial.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "7 days left in your trial"))
    }

    @Test
    fun theProgressOverviewShowsTheWeeksStarsAndTheActivityGrid() {
        // The mission is completed through the API rather than by writing the server's maps, so
        // the server itself grants the reward that '1 star' counts.
        post("/missions/dev-arc-c1b1m1/complete", "{}")
        synchronized(server.lock) { user.use("activity", 'd', 3.0) }

        val activity = ShellHarness.host { PracticeHubScreens.PracticeHubScreen({}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, null, null, currentComposer, 0) }
        // The mission's reward is the week's one star; today is the one active day of the dashboard's seven.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "1 star"))
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "1 of 7 days active"))
    }

    @Test
    fun theMemoryDashboardListsTheStoredMemoriesAndDeletingOneRemovesItOnTheServer() {
        // The profile's goal and struggle become two memories.
        post("/onboarding/profile", """{"role":"DEV","goal":"lead stand-ups","struggle":"small talk"}""")
        // ProfileScreen hosts the memory dashboard; the struggle's text is awaited, then the goal
        // is checked with contains against the texts already shown.
        val activity = ShellHarness.host { ProfileScreen({}, {}, {}, null, null) }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Finds it hard: small talk"))
        assertTrue(ShellHarness.texts(activity).any { it.contains("Goal: lead stand-ups") })

        // The assertions that follow show that this Delete removes the goal's memory, not the
        // struggle's.
        ShellHarness.click(activity, "Delete")
        // takeIf keeps the block null until exactly one memory is left, so the wait lasts until
        // the delete lands instead of reading the list before it.
        val left = ShellHarness.awaitOnServer(server) { user.memory.map { it.text }.takeIf { it.size == 1 } }
        assertEquals(listOf("Finds it hard: small talk"), left)
        // The card leaves the screen as well as the server; contains also catches the goal's text
        // inside a longer label.
        assertFalse(ShellHarness.texts(activity).any { it.contains("Goal: lead stand-ups") })
    }

    /** Job 23: the dashboard, opened from the You tab's memory setting, lists the profile's goal under the Goals chip. */
    @Test
    fun theGoalsChipListsTheGoalMemory() {
        // Signs in through the app itself, so the session comes from TokenStore and not from
        // signIn's own token.
        ShellHarness.signInLive("goals@example.com")
        val session = checkNotNull(GlobalContext.get().get<TokenStore>().currentToken())
        ShellHarness.postJson(server, "/onboarding/profile", """{"role":"DEV","goal":"lead stand-ups","struggle":"small talk"}""", session)
        // launch starts the whole app, which is then moved through by its tab and setting labels
        // instead of hosting one screen.
        val activity = ShellHarness.launch()
        ShellHarness.click(activity, "You")
        ShellHarness.click(activity, "Memory")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Finds it hard: small talk"))

        ShellHarness.click(activity, "Goals")
        // The goal's card is listed; the struggle shows only in the breakdown by category above the list.
        val texts = ShellHarness.texts(activity)
        // Worked count: the goal's line in the breakdown plus its listed card make 2; the chip
        // filters out the struggle's card, which leaves only its breakdown line, the 1 below.
        assertEquals(texts.toString(), 2, texts.count { it == "Goal: lead stand-ups" })
        assertEquals(texts.toString(), 1, texts.count { it == "Finds it hard: small talk" })
    }

    /** A mistake's row on Progress opens the drill of that mistake's card. */
    @Test
    fun aMistakesLedgerRowOpensTheDrillOfItsCard() {
        ShellHarness.signInLive("ledger@example.com")
        val session = checkNotNull(GlobalContext.get().get<TokenStore>().currentToken())
        // The profile carries only a role; the ledger row comes from the mistake seeded next.
        ShellHarness.postJson(server, "/onboarding/profile", """{"role":"DEV"}""", session)
        synchronized(server.lock) {
            // The mistake is keyed by its category and wrong form joined by '|'; the row label
            // awaited below is the wrong form, an arrow and the corrected form.
            server.userFor(session)!!.mistakes["grammar|dont"] = Mistake(newId("mistake"), "grammar", "dont", "don't", "I don't know yet.", 1)
        }
        val activity = ShellHarness.launch()
        ShellHarness.click(activity, "Progress")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "dont → don't"))

        ShellHarness.click(activity, "dont → don't")
        // The drill shows the mistake's example sentence with the corrected word blanked out.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "I ___ know yet."))
    }

    @Test
    fun aDeleteTheServerRefusesPutsTheMemoryBackWithTheErrorBanner() {
        post("/onboarding/profile", """{"role":"DEV","goal":"lead stand-ups"}""")
        val activity = ShellHarness.host { ProfileScreen({}, {}, {}, null, null) }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Goal: lead stand-ups"))
        // Gone on the server already: its DELETE answers 404.
        synchronized(server.lock) { user.memory.clear() }

        // The card is still listed when Delete is pressed, so only the server's refusal can put it
        // back.
        ShellHarness.click(activity, "Delete")
        // Both the banner and the restored card are checked, so a refused delete leaves the list
        // as it was and tells the user.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "That didn't work. Please try again."))
        assertEquals(2, ShellHarness.texts(activity).count { it == "Goal: lead stand-ups" })
    }

    @Test
    fun aSessionsDetailListsItsScoredTurns() {
        synchronized(server.lock) {
            // Two turns share source call-9 and one belongs to call-1, so the detail screen must
            // pick turns by source id, not list every turn.
            user.pronTurns += turn("turn-1", "call-9", "We shipped the feature on Friday", 82.0)
            user.pronTurns += turn("turn-2", "call-9", "Let us sync after lunch", 64.0)
            user.pronTurns += turn("turn-3", "call-1", "Another call entirely", 50.0)
        }
        // Opens the detail of the VOICE_CALL session whose source is call-9.
        val activity = ShellHarness.host { PronunciationSessionDetailScreen("VOICE_CALL", "call-9", {}, null, null) }

        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "We shipped the feature on Friday"))
        val texts = ShellHarness.texts(activity)
        // Scores show as whole numbers: 82.0 is expected as '82' and 64.0 as '64'.
        assertTrue(texts.toString(), texts.containsAll(listOf("82", "Let us sync after lunch", "64")))
        // The call-1 turn must be absent, which shows the turns were filtered.
        assertFalse(texts.any { it.contains("Another call") })
    }

    /**
     * Posts with the token from signIn; the live sign-in tests post with their own session
     * instead.
     */
    private fun post(path: String, json: String) = ShellHarness.postJson(server, path, json, token)

    /** A scored turn as the stand-in keeps it (PronunciationDto). */
    private fun turn(id: String, sourceId: String, text: String, score: Double): JsonObject = obj(
        "turn_id" to id, "source_id" to sourceId, "surface" to "VOICE_CALL", "mode" to "UNSCRIPTED", "reference_text" to text,
        "recognized_text" to text, "accuracy_score" to score, "fluency_score" to score, "completeness_score" to score,
        "prosody_score" to score, "pron_score" to score, "audio_seconds" to 2.0, "created_at" to java.time.Instant.now().toString(),
        "words" to text.split(" ").map { obj("word" to it, "accuracy" to score, "error_type" to "None") },
    )
}
