package com.fennolor.aimatee.meetings

import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.meeting.FinalizeMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.StartMeetingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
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
import stubs.StandInServer
import unnamed.MeetingCalendarScreen
import unnamed.MeetingKind
import unnamed.MeetingLobbyScreen
import unnamed.MeetingEvent
import unnamed.MeetingReviewScreen
import unnamed.PartialTranscript
import unnamed.ReviewMode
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
        ShellHarness.awaitOnServer(server) { meetingsOnServer(email).takeIf { it == listOf("Fix the flaky tests") } }
        repeat(40) { if ("Ship the login page" in ShellHarness.texts(activity)) ShellHarness.settle() }
        assertTrue("Ship the login page" !in ShellHarness.texts(activity))
        assertTrue("Fix the flaky tests" in ShellHarness.texts(activity))
    }

    @Test
    fun sprintPlanningWithoutItsGoalIsRefusedWithTheSheetsMessage() {
        val email = signedInWithCrew()
        val activity = ShellHarness.host { MeetingCalendarScreen({}, {}, {}, {}, {}, {}, {}, null) }
        ShellHarness.click(activity, "New meeting")
        ShellHarness.click(activity, "Schedule meeting")
        assertTrue(ShellHarness.awaitText(activity, "Add a goal for this meeting first."))
        assertEquals(emptyList<String>(), meetingsOnServer(email))
    }

    @Test
    fun lobbyShowsTheMeetingAndItsCrew() {
        val email = signedInWithCrew()
        val crew = crew(email)
        val meeting = runBlocking {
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
    fun reviewShowsTheTranscriptOnceTheMeetingIsReviewed() {
        val email = signedInWithCrew()
        val koin = GlobalContext.get()
        val meeting = runBlocking {
            koin.get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, System.currentTimeMillis(), agentIds = listOf(crew(email).first().first),
                    purpose = "Review sprint 2"),
            ).getOrThrow()
        }
        runBlocking { koin.get<StartMeetingUseCase>()(meeting.id).getOrThrow() }
        // The room's first agent turn, as its socket gives it on connecting.
        val room = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val events = koin.get<ObserveMeetingRoomUseCase>()(meeting.id) as Flow<MeetingEvent>
            withTimeout(15_000) { events.first { it is PartialTranscript } }
        }
        val agentLine = ShellHarness.awaitOnServer(server) {
            server.users.values.first { it.email == email }.meetings.getValue(meeting.id).turns.firstOrNull()?.text
        }
        runBlocking { koin.get<FinalizeMeetingUseCase>()(FinalizeMeetingUseCase.Input(meeting.id, ReviewMode.REVIEW)).getOrThrow() }

        val activity = ShellHarness.host { MeetingReviewScreen(meeting.id, {}, {}, null) }
        assertTrue(room.toString(), ShellHarness.awaitText(activity, agentLine))
        assertTrue(ShellHarness.texts(activity).contains("Review sprint 2"))
    }

    private lateinit var token: String

    /** A magic-link session saved in the app's token store, with its crew generated; the email. */
    private fun signedInWithCrew(email: String = "meet-${System.nanoTime()}@example.com"): String {
        token = ShellHarness.magicLinkSession(server, email)
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
        ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)
        return email
    }

    /** The crew's (agent id, display name)s. */
    private fun crew(@Suppress("UNUSED_PARAMETER") email: String): List<Pair<String, String>> =
        Json.parseToJsonElement(ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)).jsonArray.map {
            it.jsonObject.getValue("agent_id").jsonPrimitive.content to it.jsonObject.getValue("display_name").jsonPrimitive.content
        }

    private fun meetingsOnServer(email: String): List<String> = synchronized(server.lock) {
        server.users.values.first { it.email == email }.meetings.values.map { it.title }
    }
}
