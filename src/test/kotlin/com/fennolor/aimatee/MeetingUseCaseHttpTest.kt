/*
 * Checks that the calendar's meeting use cases, taken from the app's Koin graph, schedule, list
 * and delete a meeting over HTTP, and that a custom meeting on the free plan is refused with a
 * quota error. The test first signs in, stores the session in the graph's TokenStore and creates a
 * crew for an agent id. Then it drives schedule, observe and delete in that order, re-reading the
 * list after each change.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.domain.usecase.meeting.DeleteMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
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
import unnamed.CustomSetup
import unnamed.GoalTone
import unnamed.MeetingItem
import unnamed.MeetingKind
import unnamed.MeetingQuotaException
import unnamed.TokenStore

/**
 * The calendar's meeting use cases from the app's Koin graph reach the meeting REST paths: a meeting is
 * scheduled, listed and deleted, and the free plan's refusal of a custom meeting comes back as a quota error.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingUseCaseHttpTest {
    /**
     * Set before each test and stopped after it, so each test runs against a fresh server.
     */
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
    fun meetingIsScheduledListedAndDeletedAndCustomNeedsAPlan() = runBlocking {
        val koin = GlobalContext.get()
        val token = ShellHarness.magicLinkSession(server, "meetings@example.com")
        // The use cases are called without a token, so the session has to be in the graph's
        // TokenStore before the first call.
        koin.get<TokenStore>().save(token)
        // The onboarding crew reply is a JSON array, and the first member's agent_id becomes the
        // meeting's only attendee.
        val crew = Json.parseToJsonElement(ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)).jsonArray
        val agentId = crew.first().jsonObject.getValue("agent_id").jsonPrimitive.content

        val schedule = koin.get<ScheduleMeetingUseCase>()
        @Suppress("UNCHECKED_CAST")
        fun listed() = runBlocking { (koin.get<ObserveMeetingsUseCase>().invoke("me") as Flow<List<MeetingItem>>).first() }
        // One hour ahead (3,600,000 ms = 60 × 60 × 1000), so the start time lies in the future.
        val at = System.currentTimeMillis() + 3_600_000L
        val scheduled = schedule(
            ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, at, agentIds = listOf(agentId), purpose = "Plan sprint 12"),
        )
        val meeting = scheduled.getOrThrow()
        assertEquals(MeetingKind.SPRINT_PLANNING, meeting.kind)
        assertEquals(at, meeting.startMillis)
        // The list holds exactly the one meeting just scheduled, compared by id.
        assertEquals(listOf(meeting.id), listed().map { it.id })

        assertTrue(koin.get<DeleteMeetingUseCase>()(meeting.id).isSuccess)
        // After a successful delete, the same read returns nothing.
        assertEquals(emptyList<String>(), listed().map { it.id })

        // The same time and attendee as before, but CUSTOM with a CustomSetup, which the free plan
        // does not allow.
        val custom = schedule(
            ScheduleMeetingUseCase.Input(
                MeetingKind.CUSTOM, at, agentIds = listOf(agentId), purpose = "Pitch practice",
                custom = CustomSetup(GoalTone.STANDARD, false),
            ),
        )
        val refusal = custom.exceptionOrNull()
        // Passing refusal.toString() as the message shows whatever came back when the check fails,
        // including null for an unexpected success.
        assertTrue(refusal.toString(), refusal is MeetingQuotaException && refusal.info.planRequired)
        // The refused meeting left nothing behind in the list.
        assertEquals(emptyList<String>(), listed().map { it.id })
    }
}
