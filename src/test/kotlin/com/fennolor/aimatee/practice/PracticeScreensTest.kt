/*
 * Drives the practice screens end to end: each test starts a fresh server through ShellHarness,
 * signs a learner in with session(), hosts a screen and clicks through it by its visible text,
 * then checks both what the screen shows and what the server recorded. session() must run before
 * any screen is hosted, because it sets user and token and saves the token into the TokenStore
 * held by the Koin graph. Server state is read and seeded only inside synchronized(server.lock).
 * Expected texts such as "1 / 5" or a quota line are awaited rather than read once.
 */
package com.fennolor.aimatee.practice

import android.Manifest
import org.robolectric.RuntimeEnvironment
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubs.Mistake
import stubs.StandInMicrophone
import stubs.StandInServer
import stubs.User
import androidx.compose.runtime.currentComposer
import unnamed.MeetingsTabScreen
import unnamed.PracticeDeckScreen
import unnamed.PracticeHubScreens
import unnamed.PracticeScreen
import unnamed.TokenStore

/** The practice hub, deck, warm-up and card shadowing (jobs 30–33), hosted on their view models from the graph. */
@RunWith(RobolectricTestRunner::class)
class PracticeScreensTest {
    /**
     * Replaced by a fresh server before every test, so no learner, card or plan-cap change carries
     * over between tests.
     */
    private lateinit var server: StandInServer
    private lateinit var user: User
    private lateinit var token: String

    @Before
    fun signIn() {
        server = ShellHarness.serve()
    }

    @After
    fun stop() {
        ShellHarness.stopServing(server)
        // Clears the audio source set on ShadowAudioRecord by StandInMicrophone.install() in the
        // shadowing test, so a later test's recorder does not read this test's audio.
        ShadowAudioRecord.clearSource()
    }

    private fun session(email: String, mistakes: List<Pair<String, String>> = emptyList()) = runBlocking {
        token = ShellHarness.magicLinkSession(server, email)
        // The !! fails the test at once if the server has no user for the issued token.
        user = synchronized(server.lock) { server.userFor(token)!! }
        synchronized(server.lock) {
            mistakes.forEachIndexed { i, (surface, correction) ->
                user.mistakes["grammar|$surface"] = Mistake("m$i", "grammar", surface, correction, "Yesterday I $correction home.")
            }
        }
        // Saved after the seeding, so by the time any screen is hosted the learner's mistakes are
        // already on the server.
        GlobalContext.get().get<TokenStore>().save(token)
    }

    /**
     * Hosts the deck screen with an empty date and filter; the shadowing test passes "card:<id>"
     * as the filter instead.
     */
    private fun deck(filter: String = "") = ShellHarness.host { PracticeDeckScreen(date = "", filter = filter, onBack = {}, onProgress = {}, onUpgrade = {}) }

    @Test
    fun theHubShowsTodaysDeckAndAFlashcardGradeReachesTheServer() {
        session("hub-screen@example.com")
        // A learner with cards (the stand-in makes them with the first deck).
        ShellHarness.postJson(server, "/practice/decks/today", "{}", token)
        val hub = ShellHarness.host { PracticeScreen("", "", {}, null, {}, {}, {}, {}, null, null) }
        // assertTrue's message is the screen's current texts, so a failure shows what was on
        // screen instead of the expected line.
        assertTrue(ShellHarness.texts(hub).toString(), ShellHarness.awaitText(hub, "0 of 5 cards done"))
        // Read under the lock; card stays the server's own object, so its result can be polled
        // after the grade is sent.
        val card = synchronized(server.lock) { user.cards.values.first { it.type == "FLASHCARD" } }
        // The flashcard's front text, taken from the card's JSON detail, is the label to click;
        // getValue throws if either key is missing.
        val front = card.detail.getValue("flashcard").jsonObject.getValue("front").jsonPrimitive.content
        ShellHarness.click(hub, front)
        ShellHarness.click(hub, "Show answer")
        ShellHarness.click(hub, "Good")
        val result = ShellHarness.awaitOnServer(server) { card.result }
        // toString() of a JSON string primitive keeps its quotes, hence "\"GOOD\"" rather than
        // GOOD.
        assertEquals("\"GOOD\"", result.getValue("flashcard").jsonObject.getValue("grade").toString())
    }

    @Test
    fun aWrongClozeShowsTheCorrectionAndItsLineAndADeckPlayedToItsEndShowsItsSummary() {
        // Five mistakes against a five-card deck; the card order is not fixed here, so each step
        // finds the pair whose correction is on screen.
        val pairs = listOf("goed" to "went", "buyed" to "bought", "teached" to "taught", "thinked" to "thought", "catched" to "caught")
        session("deck-screen@example.com", pairs)
        val screen = deck()
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "1 / 5"))
        // The first cloze answered wrong: the deck stays on it and shows the right word.
        val first = pairs.first { (_, c) -> ShellHarness.texts(screen).any { it == c } }
        // Clicking the wrong surface, e.g. "goed", is the wrong answer; the expected reply then
        // names the correction, e.g. "Answer: went".
        ShellHarness.click(screen, first.first)
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Answer: ${first.second}"))
        assertTrue(ShellHarness.texts(screen).contains("Not quite."))
        // Its corrected sentence opens in the line's shadowing.
        ShellHarness.click(screen, "Say the sentence")
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Yesterday I ${first.second} home."))
        ShellHarness.click(screen, "Next card")
        // The others answered right, each moving on by itself, then the summary.
        for (page in 2..5) {
            assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "$page / 5"))
            // Only the correction is clicked, so pages 2 to 5 are all answered right and no "Next
            // card" click is made between them.
            val (_, right) = pairs.first { (_, c) -> ShellHarness.texts(screen).any { it == c } }
            ShellHarness.click(screen, right)
        }
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Deck complete"))
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "5 of 5 cards done"))
        // Score 80 is four right answers out of five as a percentage: one wrong cloze on page 1,
        // four right on pages 2 to 5.
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Play 1: 5 of 5, score 80"))
    }

    @Test
    fun aMistakeWhoseCardIsAnsweredRightCountsAsFixedInProgress() {
        // Two mistakes, so the progress count runs out of 2; only one of them is answered right.
        val pairs = listOf("goed" to "went", "buyed" to "bought")
        session("fixed-mistake@example.com", pairs)
        val screen = deck()
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "1 / 5"))
        ShellHarness.click(screen, pairs.first { (_, c) -> ShellHarness.texts(screen).any { it == c } }.second)
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "2 / 5"))
        // Hosted only after the deck reached 2 / 5, so the right answer has already been recorded
        // when progress loads.
        val progress = ShellHarness.host { PracticeHubScreens.PracticeHubScreen({}, {}, { _, _ -> }, {}, {}, {}, {}, {}, {}, null, null, currentComposer, 0) }
        assertTrue(ShellHarness.texts(progress).toString(), ShellHarness.awaitText(progress, "1 of 2 mistakes fixed"))
    }

    @Test
    fun todaysCardCountFollowsADecksAnswers() {
        val pairs = listOf("goed" to "went")
        session("today-cards@example.com", pairs)
        // Hosted before the deck and left open, so the later check shows this screen updating by
        // itself rather than on a fresh load.
        val today = ShellHarness.host { MeetingsTabScreen({}, {}, {}, {}, {}, {}, {}, {}, null, null) }
        assertTrue(ShellHarness.texts(today).toString(), ShellHarness.awaitText(today, "0 of 20 practice cards today"))
        val screen = deck()
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "1 / 5"))
        // With a single mistake, the right answer on the first card is its one correction, "went".
        ShellHarness.click(screen, pairs.single().second)
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "2 / 5"))
        // Today, still open under the deck, counts the answer.
        assertTrue(ShellHarness.texts(today).toString(), ShellHarness.awaitText(today, "1 of 20 practice cards today"))
    }

    @Test
    fun pastTheDaysCardCapAnAnswerIsRefusedAndTheDeckOffersTheUpgrade() {
        // Must precede session(): the cap is read from server.planCaps, here lowered to one card a
        // day for FREE, while copy keeps the plan's other caps.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(cardsDaily = 1)
        val pairs = listOf("goed" to "went", "buyed" to "bought")
        session("deck-cap@example.com", pairs)
        val screen = deck()
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "1 / 5"))
        // The first right answer is within the cap, so it is accepted and the deck moves to 2 / 5.
        ShellHarness.click(screen, pairs.first { (_, c) -> ShellHarness.texts(screen).any { it == c } }.second)
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "2 / 5"))
        // The plan's one card a day is used: the server refuses the next answer (429) and counts nothing.
        ShellHarness.click(screen, pairs.first { (_, c) -> ShellHarness.texts(screen).any { it == c } }.second)
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "You've reached today's card limit"))
        assertTrue(ShellHarness.texts(screen).contains("Upgrade"))
        // The refused answer does not advance the deck.
        assertTrue(ShellHarness.texts(screen).contains("2 / 5"))
        // Reads the quota back through the graph's use case; getOrThrow fails the test if the call
        // failed, and the count must stay 1, not 2.
        assertEquals(1, runBlocking { GlobalContext.get().get<RefreshQuotaUseCase>()(Unit).getOrThrow().practiceCardsUsedToday })
    }

    @Test
    fun theWarmupIsAskedForOnceADayAndPlaysItsCards() {
        session("warmup-screen@example.com")
        // Without date or filter the deck screen takes its defaults, which here open the day's
        // warm-up.
        val first = ShellHarness.host { PracticeDeckScreen(onBack = {}, onProgress = {}, onUpgrade = {}) }
        assertTrue(ShellHarness.texts(first).toString(), ShellHarness.awaitText(first, "Warm-ups today: 1 of 1"))
        assertTrue(ShellHarness.texts(first).toString(), ShellHarness.awaitText(first, "Card 1 of"))
        ShellHarness.click(first, "Show answer")
        ShellHarness.click(first, "Good")
        // Waits for any card whose stored result carries a flashcard grade, showing the Good
        // reached the server.
        val graded = ShellHarness.awaitOnServer(server) { user.cards.values.firstOrNull { it.result?.containsKey("flashcard") == true } }
        assertTrue(ShellHarness.awaitText(first, "Next card"))
        // Opened again the same day: the server refuses a second warm-up, and the cards still play.
        val again = ShellHarness.host { PracticeDeckScreen(onBack = {}, onProgress = {}, onUpgrade = {}) }
        // A second screen on the same day still reports 1 of 1, and the quota read below stays 1.
        assertTrue(ShellHarness.texts(again).toString(), ShellHarness.awaitText(again, "Warm-ups today: 1 of 1"))
        assertEquals(1, runBlocking { GlobalContext.get().get<RefreshQuotaUseCase>()(Unit).getOrThrow().practiceWarmupsUsedToday })
        assertTrue(graded.id.isNotEmpty())
    }

    @Test
    fun aCardShadowTakeRecordedFromTheScreenGetsItsScore() {
        session("shadow-screen@example.com")
        // Robolectric grants RECORD_AUDIO so the screen is permitted to record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Installed before Record is clicked, so the recorder reads this audio; @After clears it.
        StandInMicrophone.install()
        ShellHarness.postJson(server, "/practice/decks/today", "{}", token)
        val card = synchronized(server.lock) { user.cards.values.first { it.type == "SHADOWING" } }
        // The "card:<id>" filter opens the deck on this one shadowing card.
        val screen = deck("card:${card.id}")
        ShellHarness.click(screen, "Record")
        // The take is stopped only after awaitSpoken returns true.
        StandInMicrophone.speak(2.4)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(screen, "Stop and score")
        // A larger tries count than the other awaits, since the take is scored before the feedback
        // appears.
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.awaitText(screen, "Your take: ", tries = 200))
        // The server's stored best score, as JSON text, must appear verbatim after "Best: "; a
        // number primitive prints without quotes.
        val best = synchronized(server.lock) { card.result }!!.getValue("shadowing").jsonObject.getValue("best_pron_score").toString()
        assertTrue(ShellHarness.texts(screen).toString(), ShellHarness.texts(screen).contains("Best: $best"))
    }
}
