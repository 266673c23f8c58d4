/*
 * Hosts each meeting screen alone with ShellHarness, on view models from the global Koin graph,
 * and drives it by visible text against a StandInServer. Every test first signs in a fresh user by
 * magic link and generates that user's crew. It then either schedules through the calendar sheet,
 * or schedules directly with ScheduleMeetingUseCase and opens the lobby, live room or review for
 * that id. Results are checked on screen and in the server's own records of users, meetings and
 * turns, looked up by email.
 */
package com.fennolor.aimatee.meetings

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubs.StandInServer
import unnamed.MeetingCalendarScreen
import unnamed.MeetingKind
import unnamed.MeetingLobbyScreen
import unnamed.MeetingReviewScreen
import unnamed.MeetingScreen
import unnamed.TokenStore

/** The meeting screens hosted alone, on their view models from the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeetingScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        // Resets the audio source the live-room test sets, so no later test reads from its
        // MicSource.
        ShadowAudioRecord.clearSource()
        ShellHarness.stopServing(server)
    }

    @Test
    fun calendarSchedulesTwoMeetingsAndDeletesOne() {
        val email = signedInWithCrew()
        val activity = ShellHarness.host { MeetingCalendarScreen({}, {}, {}, {}, {}, {}, {}, null) }
        for (goal in listOf("Ship the login page", "Fix the flaky tests")) {
            ShellHarness.click(activity, "New meeting")
            ShellHarness.type(activity, "Sprint goal", goal)
            ShellHarness.click(activity, "Schedule meeting")
            assertTrue(goal, ShellHarness.awaitText(activity, goal))
        }
        assertTrue(ShellHarness.texts(activity).contains("Ship the login page"))
        assertEquals(2, meetingsOnServer(email).size)

        ShellHarness.click(activity, "Delete Ship the login page")
        ShellHarness.click(activity, "Delete")
        // The block gives null until the server holds exactly the remaining title, so the wait
        // ends only once the delete has reached the server.
        ShellHarness.awaitOnServer(server) { meetingsOnServer(email).takeIf { it == listOf("Fix the flaky tests") } }
        // Polls the screen up to 100 times with 50 ms sleeps, about five seconds, for the deleted
        // title to go. Once it has gone, the remaining passes do nothing.
        repeat(100) {
            if ("Ship the login page" in ShellHarness.texts(activity)) {
                Thread.sleep(50)
                ShellHarness.settle()
            }
        }
        assertTrue("Ship the login page" !in ShellHarness.texts(activity))
        assertTrue("Fix the flaky tests" in ShellHarness.texts(activity))
    }

    @Test
    fun withNoCoworkerPickedTheSheetSaysWhyAndSchedulesNothing() {
        val email = signedInWithCrew()
        val activity = ShellHarness.host { MeetingCalendarScreen({}, {}, {}, {}, {}, {}, {}, null) }
        ShellHarness.click(activity, "New meeting")
        // Reads the picked count from the first text holding " chosen", so "2 chosen" gives 2. It
        // throws if there is no such text or if the part before " chosen" is not a number.
        fun chosen() = ShellHarness.texts(activity).first { " chosen" in it }.substringBefore(" chosen").toInt()
        for ((_, name) in crew(email)) {
            assertTrue(name, ShellHarness.awaitText(activity, name))
            val before = chosen()
            ShellHarness.click(activity, name)
            // If a click raised the count, the member had not been picked, so a second click takes
            // it back out. A member picked from the start is unpicked by the single click. Either
            // way every crew member ends unpicked.
            if (chosen() > before) ShellHarness.click(activity, name) // it was not picked: unpick it again
        }
        assertTrue(ShellHarness.awaitText(activity, "Pick at least one coworker."))
        ShellHarness.click(activity, "Schedule meeting")
        assertEquals(emptyList<String>(), meetingsOnServer(email))
    }

    @Test
    fun aCustomMeetingOnTheFreePlanIsRefusedAndOffersTheUpgrade() {
        val email = signedInWithCrew()
        var upgrade: String? = null
        val activity = ShellHarness.host {
            // Only the sixth and seventh callbacks record a value, so upgrade tells which of them
            // the Upgrade button fired.
            MeetingCalendarScreen({}, {}, {}, {}, {}, { upgrade = "MEETINGS" }, { upgrade = "CUSTOM_MEETING" }, null)
        }
        ShellHarness.click(activity, "New meeting")
        ShellHarness.click(activity, "Custom meeting")
        ShellHarness.type(activity, "What is it for?", "Practise a pitch")
        ShellHarness.click(activity, "Schedule meeting")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Custom meetings need a paid plan."))
        ShellHarness.click(activity, "Upgrade")
        assertEquals("CUSTOM_MEETING", upgrade)
        assertEquals(emptyList<String>(), meetingsOnServer(email))
    }

    @Test
    fun lobbyShowsTheMeetingAndItsCrew() {
        val email = signedInWithCrew()
        val crew = crew(email)
        val meeting = runBlocking {
            // Schedules through the use case directly, one hour (3,600,000 ms) ahead, with the
            // crew's first two agents, so the lobby has a meeting and named members to show.
            GlobalContext.get().get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, System.currentTimeMillis() + 3_600_000L,
                    agentIds = crew.take(2).map { it.first }, purpose = "Plan sprint 9"),
            ).getOrThrow()
        }
        var joined: String? = null
        val activity = ShellHarness.host { MeetingLobbyScreen(meeting.id, {}, { joined = it }, null) }
        assertTrue(ShellHarness.awaitText(activity, "Plan sprint 9"))
        crew.take(2).forEach { (_, name) -> assertTrue(name, ShellHarness.awaitText(activity, name)) }
        ShellHarness.click(activity, "Join meeting")
        assertEquals(meeting.id, joined)
    }

    @Test
    fun liveRoomTakesTheHandAndTheTalkAndEndingOpensTheReview() {
        // The room's Talk capture reads the microphone, which needs RECORD_AUDIO granted on the
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Two seconds at 16 kHz is 32,000 samples, which MicSource hands out ten times faster than
        // real time.
        val voice = MicSource(speech(2.0))
        ShadowAudioRecord.setSource(voice)
        val email = signedInWithCrew()
        val meeting = runBlocking {
            GlobalContext.get().get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, System.currentTimeMillis(),
                    agentIds = crew(email).take(2).map { it.first }, purpose = "Plan sprint 7"),
            ).getOrThrow()
        }
        // Reads this meeting's turns from the server's user record on each call, so later calls
        // see turns added since.
        fun turns() = server.users.values.first { it.email == email }.meetings.getValue(meeting.id).turns
        var reviewFor: String? = null
        val activity = ShellHarness.host { MeetingScreen(meeting.id, {}, { reviewFor = it }, null) }
        // The room's first agent turn shows.
        val opening = ShellHarness.awaitOnServer(server) { turns().firstOrNull()?.text }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, opening))

        ShellHarness.click(activity, "Raise hand")
        // takeIf turns a false hand-raised flag into null, so the wait goes on until the server
        // records the raised hand.
        ShellHarness.awaitOnServer(server) { server.users.values.first { it.email == email }.meetings.getValue(meeting.id).handRaised.takeIf { it } }

        ShellHarness.click(activity, "Talk")
        // The latch opens only once MicSource has handed out every sample, which shows Talk
        // started reading the microphone. The wait is bounded at 10 seconds.
        assertTrue(ShellHarness.texts(activity).toString(), voice.spoken.await(10, TimeUnit.SECONDS))
        ShellHarness.click(activity, "Send")
        // The turn reached the room: the stand-in heard it and an agent answered.
        val said = ShellHarness.awaitOnServer(server) { turns().firstOrNull { it.kind == "USER" }?.text }
        // drop(2) skips the first two turns, so the opening agent turn cannot be taken for the
        // reply.
        val reply = ShellHarness.awaitOnServer(server) { turns().drop(2).firstOrNull { it.kind == "AGENT" }?.text }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, reply))
        assertTrue(said in ShellHarness.texts(activity))
        // Scrolled to its end, the transcript's last line shows above the controls panel's Talk (Robolectric draws no frames: laid out here).
        assertTrue(ShellHarness.awaitText(activity, "Your turn"))
        // Walks up the semantics parents from the reply's node to the nearest one offering
        // ScrollBy, which is used as the transcript's scroll container.
        val transcript = generateSequence(ShellHarness.find(activity, reply)) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
        transcript.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f)
        // Robolectric draws no frames, so layout is forced twice, with settling in between, to
        // apply the 100,000-pixel scroll before bounds are read.
        repeat(2) { transcript.root!!.measureAndLayoutForTest(); ShellHarness.settle() }
        val last = transcript.children.last().boundsInWindow
        val talkTop = ShellHarness.find(activity, "Talk").parent!!.boundsInWindow.top
        // The last transcript row must have non-zero height and end at or above the top of the
        // Talk button's parent, so it is not hidden under the controls.
        assertTrue("$last, Talk at $talkTop", last.height > 0 && last.bottom <= talkTop)

        ShellHarness.click(activity, "Leave meeting")
        ShellHarness.click(activity, "End and review")
        // Polls up to 100 times with 50 ms sleeps, about five seconds, for the review callback.
        // Passes after it has fired do nothing.
        repeat(100) {
            if (reviewFor == null) {
                Thread.sleep(50)
                ShellHarness.settle()
            }
        }
        assertEquals(meeting.id, reviewFor)

        val review = ShellHarness.host { MeetingReviewScreen(meeting.id, {}, {}, null) }
        assertTrue(ShellHarness.texts(review).toString(), ShellHarness.awaitText(review, said))
        assertTrue(ShellHarness.texts(review).contains("Plan sprint 7"))
    }

    /** The microphone (read as 16-bit samples): [pcm] at ten times real speed, then silence; [spoken] once it is all read. */
    private class MicSource(private val pcm: ShortArray) : ShadowAudioRecord.AudioRecordSource {
        val spoken = CountDownLatch(1)
        private var at = 0

        /**
         * Each blocking read sleeps sizeInShorts / 160 ms, one tenth of real time at 16 kHz: 1,600
         * shorts are 100 ms of audio and sleep 10 ms. It copies what is left of pcm, zero-fills
         * the rest of the requested span, and always reports the full size as read. With 32,000
         * samples read 1,600 at a time, the twentieth read opens spoken, and later reads return
         * silence.
         */
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            // A non-blocking read finds nothing waiting (the capture's drains end on it).
            if (!isBlocking) return 0
            Thread.sleep(sizeInShorts / 160L)
            val n = minOf(sizeInShorts, pcm.size - at).coerceAtLeast(0)
            System.arraycopy(pcm, at, audioData, offsetInShorts, n)
            audioData.fill(0, offsetInShorts + n, offsetInShorts + sizeInShorts)
            at += n
            if (at >= pcm.size) spoken.countDown()
            return sizeInShorts
        }
    }

    /** [seconds] of a 220 Hz tone at 16 kHz, loud enough to count as voiced. */
    private fun speech(seconds: Double): ShortArray =
        ShortArray((seconds * 16_000).toInt()) { i -> (3000 * sin(2 * PI * 220 * i / 16_000)).toInt().toShort() }

    /** System back in the room opens the end choice, and a second back closes it: the meeting's screen stays. */
    @Test
    fun backTwiceInTheRoomClosesTheEndChoiceAndStays() {
        val email = signedInWithCrew()
        val meeting = runBlocking {
            GlobalContext.get().get<ScheduleMeetingUseCase>()(ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING,
                System.currentTimeMillis(), agentIds = crew(email).take(2).map { it.first }, purpose = "Plan sprint 8")).getOrThrow()
        }
        val activity = ShellHarness.host { MeetingScreen(meeting.id, {}, {}, null) }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.awaitText(activity, "End and review"))
        activity.onBackPressedDispatcher.onBackPressed()
        ShellHarness.settle()
        // The second back only closes the end choice: the activity is not finishing and the
        // choice's button is gone.
        assertFalse(activity.isFinishing)
        assertFalse("End and review" in ShellHarness.texts(activity))
    }

    /**
     * Set by signedInWithCrew and read by crew, so within a test crew must be called after
     * signedInWithCrew.
     */
    private lateinit var token: String

    /** A magic-link session saved in the app's token store, with its crew generated; the email. */
    private fun signedInWithCrew(email: String = "meet-${System.nanoTime()}@example.com"): String {
        // The default email embeds System.nanoTime(), so each call creates a new user on the
        // server.
        token = ShellHarness.magicLinkSession(server, email)
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
        ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)
        return email
    }

    /** The crew's (agent id, display name)s. */
    private fun crew(@Suppress("UNUSED_PARAMETER") email: String): List<Pair<String, String>> =
        Json.parseToJsonElement(ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)).jsonArray.map {
            // Pairs each array element's agent_id with its display_name. crew posts the same
            // request again and reads its answer, and getValue throws if either key is missing.
            it.jsonObject.getValue("agent_id").jsonPrimitive.content to it.jsonObject.getValue("display_name").jsonPrimitive.content
        }

    /**
     * Reads under server.lock. first throws NoSuchElementException when no user has this email.
     */
    private fun meetingsOnServer(email: String): List<String> = synchronized(server.lock) {
        server.users.values.first { it.email == email }.meetings.values.map { it.title }
    }
}
