/*
 * Runs the voice use cases taken from the Koin graph end to end against a StandInServer, and
 * checks both their results and what the server recorded. Before each test, startServer starts the
 * server, opens a session through a magic link and saves the token in TokenStore, so the use
 * cases' requests are signed in; stopServer shuts the server down afterwards. The private get
 * reads the server's JSON directly with the same bearer token, so a test can compare what a use
 * case sent with what the server kept.
 */
package com.fennolor.aimatee.voice

import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.voice.EndVoiceCallUseCase
import com.fennolor.aimatee.domain.usecase.voice.ObserveCallSummaryUseCase
import com.fennolor.aimatee.domain.usecase.voice.StartVoiceCallUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.CallRepository
import unnamed.MessageAuthor
import unnamed.PartialTranscriptEvent
import unnamed.QuotaExceededException
import unnamed.TokenStore
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A voice call through the app's graph: the voice use cases → VoiceServiceHttpImpl → the server. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallHttpTest {
    private lateinit var server: StandInServer
    private lateinit var token: String

    @Before
    fun startServer() {
        server = ShellHarness.serve()
        // magicLinkSession returns the session token that both TokenStore and the private get use.
        token = ShellHarness.magicLinkSession(server, "caller@example.com")
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun startedCallIsEndedWithItsDuration() = runBlocking {
        val koin = GlobalContext.get()
        // The use case returns a Result; getOrThrow makes a failed start fail the test with its
        // cause.
        val call = koin.get<StartVoiceCallUseCase>()("aimatee").getOrThrow()
        assertTrue(call.callId.isNotBlank())

        // durationSec = 42 comes back below as '42', because jsonPrimitive.content gives a
        // number's text.
        val ended = koin.get<EndVoiceCallUseCase>()(EndVoiceCallUseCase.Input(call.callId, durationSec = 42))
        // The message is the failure's text, so a failed end shows why it failed.
        assertTrue(ended.exceptionOrNull().toString(), ended.isSuccess)

        // The server keeps the reported duration (duration_sec) and the end time.
        val summary = Json.parseToJsonElement(get("/voice/calls/${call.callId}/summary")).jsonObject
        assertEquals("42", summary.getValue("duration_sec").jsonPrimitive.content)
        // ended_at must be present and not JSON null; getValue throws if the key is missing.
        assertNotEquals(JsonNull, summary.getValue("ended_at"))
        // The summary of an ended call is written, so the first poll is the last.
        assertEquals("ready", koin.get<ObserveCallSummaryUseCase>()(call.callId).first()?.status)
    }

    @Test
    fun startingPastTheDailyVoiceCapIsAQuotaError() = runBlocking {
        // A FREE daily voice cap of 0 seconds makes the server refuse the start; copy keeps the
        // plan's other caps.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 0)
        val started = GlobalContext.get().get<StartVoiceCallUseCase>()("aimatee")
        val error = started.exceptionOrNull()
        // The refusal has to arrive as a QuotaExceededException inside the Result, not as a thrown
        // error.
        assertTrue(error.toString(), error is QuotaExceededException)
    }

    @Test
    fun startedCallStreamsTheAgentsGreeting() = runBlocking {
        val koin = GlobalContext.get()
        val call = koin.get<StartVoiceCallUseCase>()("aimatee").getOrThrow()
        val calls = koin.get<CallRepository>()
        // first() waits for the first transcript event, for at most 15 seconds; the cast fails the
        // test if that event is not a PartialTranscriptEvent.
        val line = withTimeout(15_000) { calls.observeCallTranscript(call.callId).first() } as PartialTranscriptEvent
        // The stream is closed before the assertions, so a failing assertion does not leave it
        // open.
        calls.closeCallStream(call.callId)
        assertEquals(MessageAuthor.AGENT, line.kind)
        assertTrue(line.text, line.text.isNotBlank())
    }

    /**
     * A plain JDK client, separate from the app's, reads the server directly.
     */
    private val http = HttpClient.newHttpClient()

    private fun get(path: String): String = http.send(
        HttpRequest.newBuilder(URI.create(server.baseUrl + path)).header("Authorization", "Bearer $token").GET().build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()
}
