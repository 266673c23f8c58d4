/*
 * Runs a live meeting through Koin-resolved use cases against a local server started for each
 * test. The test creates a crew over raw HTTP, schedules and starts a meeting with its first
 * agent, then collects the room flow on an IO coroutine into an unbounded channel. awaitEvent
 * reads that channel, skipping events its matcher rejects, so each action is checked against the
 * next event of the expected kind.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingRoomUseCase
import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ScheduleMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.SendMeetingAudioUseCase
import com.fennolor.aimatee.domain.usecase.meeting.StartMeetingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import unnamed.MeetingEvent
import unnamed.MeetingKind
import unnamed.TokenStore
import java.util.Base64

/**
 * The live meeting through the app's Koin graph: a scheduled meeting is started, its room observed over
 * /meetings/{id}/room, and a raised hand and a (silent) turn of audio sent through the use cases come back
 * as the room's HAND_RAISED and USER_TURN_EMPTY events.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRoomHttpTest {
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
    fun roomAnswersRaisedHandAndAudioTurn() = runBlocking {
        val koin = GlobalContext.get()
        val token = ShellHarness.magicLinkSession(server, "room@example.com")
        koin.get<TokenStore>().save(token)
        // The crew is posted directly, with the same token; its first agent joins the meeting.
        val crew = Json.parseToJsonElement(ShellHarness.postJson(server, "/onboarding/crew", """{"role":"DEV"}""", token)).jsonArray
        val agentId = crew.first().jsonObject.getValue("agent_id").jsonPrimitive.content
        val meeting = koin.get<ScheduleMeetingUseCase>()(
            ScheduleMeetingUseCase.Input(MeetingKind.SPRINT_PLANNING, System.currentTimeMillis(), agentIds = listOf(agentId), purpose = "Plan sprint 3"),
        ).getOrThrow()
        assertTrue(koin.get<StartMeetingUseCase>()(meeting.id).isSuccess)

        // UNLIMITED keeps send from suspending, so the collector never stalls while the test waits
        // on a use case.
        val events = Channel<MeetingEvent>(Channel.UNLIMITED)
        @Suppress("UNCHECKED_CAST")
        val room = koin.get<ObserveMeetingRoomUseCase>().invoke(meeting.id) as Flow<MeetingEvent>
        val collecting = launch(Dispatchers.IO) { room.collect { events.send(it) } }
        // Drops events until match returns non-null, so unrelated room events in between are
        // skipped; 15 seconds bound the whole wait.
        suspend fun <T> awaitEvent(match: (MeetingEvent) -> T?): T = withTimeout(15_000) {
            var found: T? = null
            while (found == null) found = match(events.receive())
            found
        }
        try {
            // The room's state event gives the owner id that the hand-raise event must carry.
            val state = awaitEvent { it as? MeetingEvent.RoomState }
            assertEquals(meeting.id, state.meetingId)
            val userId = state.ownerId

            assertTrue(koin.get<RaiseHandUseCase>()(RaiseHandUseCase.Input(meeting.id, true)).isSuccess)
            assertEquals(MeetingEvent.HandRaised(userId, true), awaitEvent { it as? MeetingEvent.HandRaised })

            // An all-zero buffer, Base64-encoded, gives a turn with no speech.
            val silence = Base64.getEncoder().encodeToString(ByteArray(16_000))
            assertTrue(koin.get<SendMeetingAudioUseCase>()(SendMeetingAudioUseCase.Input(meeting.id, 0, silence, true)).isSuccess)
            // The silent turn comes back as an empty-turn event with regranted true.
            assertEquals(MeetingEvent.UserTurnEmpty(regranted = true), awaitEvent { it as? MeetingEvent.UserTurnEmpty })
        } finally {
            // Cancelling the collector in finally ends the room subscription even when an
            // assertion fails, so runBlocking can return.
            collecting.cancel()
        }
    }
}
