package com.fennolor.aimatee.voice

import com.fennolor.aimatee.ShellHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StandInMicrophone
import stubs.StandInServer
import kotlinx.coroutines.runBlocking
import unnamed.CallRepository
import unnamed.EndedPhase
import unnamed.LimitReachedPhase
import unnamed.ListeningPhase
import unnamed.QuotaInfo
import unnamed.TokenStore
import unnamed.VoiceCallController
import unnamed.VoiceConnectionState
import unnamed.VoiceTransportEvent
import java.net.URI
import java.util.Base64
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A call through the voice call view model as the app's graph builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallViewModelTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ShellHarness.serve()
        ShellHarness.signInLive("caller@example.com")
        StandInMicrophone.install()
    }

    private val controllers = mutableListOf<VoiceCallController>()

    @After
    fun stop() {
        // Audio is stopped on each controller the test created, and only then is the server
        // stopped.
        controllers.forEach { it.stopAudio() }
        ShellHarness.stopServing(server)
    }

    /**
     * Looks the controller up in the global Koin context with two parameters and records it so
     * that stop() can release its audio.
     */
    private fun controller() = GlobalContext.get().get<VoiceCallController> { parametersOf("aimatee", "aimatee") }.also { controllers += it }

    /**
     * Checks the condition, and while it is false runs pending main-looper tasks and sleeps 20 ms
     * so background work can progress. After 15 s it fails with an IllegalStateException naming
     * what; a condition already true returns at once.
     */
    private fun settleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun startedCallGoesLiveAndHangingUpEndsItOnTheServer() {
        val vm = controller()
        vm.startCall()
        settleUntil("the live phase") { vm.currentState().phase == ListeningPhase }
        // A live call must carry an id; checkNotNull fails the test here if it doesn't.
        val callId = checkNotNull(vm.currentState().callId)

        vm.endCall("user")
        settleUntil("the ended phase") { vm.currentState().phase is EndedPhase }
        assertEquals(EndedPhase(callId), vm.currentState().phase)
        // The summary is read straight from the server over a plain HTTP client, using the token
        // store's current bearer token. The body is the assertion message, so a failure shows what
        // the server returned.
        val summary = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create("${server.baseUrl}/voice/calls/$callId/summary"))
                .header("Authorization", "Bearer ${GlobalContext.get().get<TokenStore>().currentToken()}").GET().build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        assertTrue(summary, summary.contains("\"state\":\"ready\""))
    }

    @Test
    fun withNoVoiceMinutesTheStartGivesTheQuotaError() {
        // The free plan's daily voice allowance is set to zero before the controller exists, so
        // the very first start is refused.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 0)
        val vm = controller()
        vm.startCall()
        settleUntil("the start error") { vm.currentState().startError != null }
        assertTrue(vm.currentState().startError.toString(), vm.currentState().startError is QuotaInfo)
        assertTrue(vm.currentState().quotaExceeded)
    }

    @Test
    fun runningOutOfVoiceMinutesMidCallReachesTheLimitPhase() {
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 20)
        val vm = controller()
        vm.startCall()
        settleUntil("the live phase") { vm.currentState().phase == ListeningPhase }
        // The greeting leaves some of the 20 s; 20 s of 16 kHz speech use up the rest and the stream says CAP_REACHED.
        val speech = Base64.getEncoder().encodeToString(ByteArray(640_000))
        // The chunk is sent through the graph's CallRepository rather than the controller, using
        // the live call's id.
        runBlocking { GlobalContext.get().get<CallRepository>().sendAudioChunk(vm.currentState().callId!!, 1, speech, true) }
        settleUntil("the limit phase") { vm.currentState().phase is LimitReachedPhase }
        assertTrue(vm.currentState().quotaExhausted)
    }

    @Test
    fun retryingAfterADroppedCallPlacesANewCall() {
        val vm = controller()
        vm.startCall()
        settleUntil("the live phase") { vm.currentState().phase == ListeningPhase }
        val dropped = checkNotNull(vm.currentState().callId)
        vm.onTransportDropped(VoiceTransportEvent(VoiceConnectionState.DROPPED, "network", null))
        // The server's user map is read under server.lock. firstNotNullOf throws if no user holds
        // the dropped call.
        settleUntil("the server to end it") { synchronized(server.lock) { server.users.values.firstNotNullOf { it.calls[dropped] }.endedAt != null } }
        vm.retryStart()
        // The wait only ends on a live call whose id differs from the dropped one, which proves
        // that retryStart placed a new call.
        settleUntil("a new live call") { vm.currentState().phase == ListeningPhase && vm.currentState().callId != dropped }
    }
}
