/*
 * Checks the meeting calendar view model as the Koin graph builds it, after a meeting has been
 * scheduled through the use case. A coroutine on Dispatchers.Main collects the calendar state the
 * way the screen would. awaitMain then pumps Robolectric's main looper until the crew, the quota
 * and the goal presets have loaded. Next, a request through MeetingScheduleLauncher has to open
 * the schedule sheet preset to an interview, and the collector is cancelled at the end.
 */
package com.fennolor.aimatee

import android.os.Looper
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.CalendarSection
import unnamed.MeetingCalendarViewModel
import unnamed.MeetingKind
import unnamed.TokenStore

/** The meeting view models as the app's Koin graph creates them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MeetingViewModelTest {
    /**
     * Created before each test and stopped after it.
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
    fun calendarLoadsCrewQuotaAndPresetsAndOpensTheInterviewSheetOnRequest() {
        val koin = GlobalContext.get()
        val token = ShellHarness.magicLinkSession(server, "calendar@example.com")
        // The test function is not suspending, so each suspend call is wrapped in runBlocking.
        runBlocking { koin.get<TokenStore>().save(token) }
        val agentId = crewAgentId(token)
        // Thirty hours ahead (30 × 3,600,000 = 108,000,000 ms), so the meeting falls in the
        // upcoming section.
        val at = System.currentTimeMillis() + 30 * 3_600_000L
        val meeting = runBlocking {
            koin.get<ScheduleMeetingUseCase>()(
                ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, at, agentIds = listOf(agentId), purpose = "Plan sprint 4"),
            ).getOrThrow()
        }

        val vm = koin.get<MeetingCalendarViewModel>()
        // The state is shared while subscribed, as the screen collects it.
        val screen = CoroutineScope(Dispatchers.Main).launch { vm.calendarState.collect {} }
        // The free plan's meetings cap less what is used.
        awaitMain { vm.calendarState.value.let { !it.isLoading && it.crew.isNotEmpty() && it.remainingQuota > 0 && it.goalPresets != null } }
        // Custom goals stay locked on the free plan.
        assertEquals(false, vm.calendarState.value.goalPresets?.customGoalsUnlocked)
        // Maps the scheduled meeting into a calendar row for the Upcoming section, using the
        // current time as "now".
        val row = vm.toCalendarItem(meeting, CalendarSection.Upcoming, System.currentTimeMillis())
        assertEquals(meeting.id, row.id)
        // SPRINT_PLANNING shows as this label.
        assertEquals("Sprint planning", row.kindLabel)

        // The launcher takes the meeting type as the string "interview", and the view model must
        // turn it into MeetingKind.INTERVIEW and show the sheet.
        koin.get<MeetingScheduleLauncher>().request("interview")
        awaitMain { vm.calendarState.value.isScheduleSheetVisible }
        val state = vm.calendarState.value
        assertEquals(MeetingKind.INTERVIEW, state.meetingType)
        // The sheet preselects between one and three crew members.
        assertTrue(state.selectedCrew.size in 1..3)
        // Stops the collector, so it does not keep running once the test ends.
        screen.cancel()
    }

    /**
     * Polls the condition, and between checks idles the main looper so the work posted to
     * Dispatchers.Main runs, then sleeps 50 ms to give background requests time to finish. It
     * fails with "timed out" once 15 seconds have passed, which is roughly 300 rounds at 50 ms
     * each.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Creates a DEV crew for the session and returns the first member's agent_id.
     */
    private fun crewAgentId(token: String): String {
        val crew = Json.parseToJsonElement(ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)).jsonArray
        return crew.first().jsonObject.getValue("agent_id").jsonPrimitive.content
    }
}
