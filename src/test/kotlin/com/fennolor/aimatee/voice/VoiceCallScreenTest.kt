/*
 * Hosts VoiceCallScreen and CallSummaryScreen on controllers and view models from the Koin graph.
 * Before each test, start signs in live, grants RECORD_AUDIO and installs StandInMicrophone.
 * Speech goes in through StandInMicrophone.speak, playback is measured by a ShadowAudioTrack
 * listener, and phone calls are simulated by switching AudioManager's mode. settleUntil is the one
 * waiting loop: it advances Robolectric's main looper by the real time that has passed, so the
 * call's timers keep pace with the microphone, and after 30 seconds it fails with the debug text
 * the current test set. Every controller made is recorded, so stop can halt its audio before the
 * server goes down.
 */
package com.fennolor.aimatee.voice

import android.Manifest
import android.app.Application
import android.media.AudioManager
import android.os.Looper
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.core.voice.CallForegroundService
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import stubs.StandInMicrophone
import stubs.StandInServer
import unnamed.AgentSpeakingPhase
import unnamed.CallSummaryScreen
import unnamed.CallSummaryViewModel
import unnamed.ListeningPhase
import unnamed.UserRole
import unnamed.VoiceCallController
import unnamed.VoiceCallScreen
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** The voice call screen on the graph's call view model, against the stand-in, with the stand-in microphone. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallScreenTest {
    private lateinit var server: StandInServer
    /**
     * Read from Robolectric on each access, so it is always the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = ShellHarness.serve()
        ShellHarness.signInLive("caller@example.com")
        // Granted up front, since the call screens record from the microphone.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        StandInMicrophone.install()
    }

    /**
     * Filled by controller and by the one test that builds its own controller, so stop reaches
     * every call a test opened.
     */
    private val controllers = mutableListOf<VoiceCallController>()

    /**
     * Stops the calls' audio and lets the screens settle: a frame left pending when a test ends would keep the
     * next test's screens from drawing.
     */
    @After
    fun stop() {
        controllers.forEach { it.stopAudio() }
        ShellHarness.settle()
        ShellHarness.stopServing(server)
    }

    /**
     * parametersOf hands the agent id and name to the controller's factory; each controller made
     * is added to controllers.
     */
    private fun controller() = GlobalContext.get().get<VoiceCallController> { parametersOf("aimatee", "aimatee") }.also { controllers += it }

    /**
     * Each test replaces this with a description of its state, and settleUntil puts that in its
     * timeout message.
     */
    private var debug: () -> String = { "" }

    /**
     * The real time up to which the main looper has been advanced; it is 0 until a test first
     * calls settleUntil.
     */
    private var clock = 0L

    /**
     * Runs the main looper with its clock kept at real time, so the call's timers (its seconds, the
     * silence after speech) run at the pace of the microphone, until [condition] holds.
     */
    private fun settleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        // Starting the clock at the first call keeps earlier time from being replayed on the
        // looper.
        if (clock == 0L) clock = System.currentTimeMillis()
        while (!condition()) {
            // The deadline is checked before each pass, so a wait that never ends fails after 30 s
            // with the debug text.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${debug()}" }
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            // Idles the looper by exactly the real time since the last pass: a pass that took 23
            // ms runs the tasks due in those 23 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
    }

    /**
     * Lets time pass with the looper running, by waiting on a condition that holds only once
     * millis of real time are over.
     */
    private fun pass(millis: Long) {
        val until = System.currentTimeMillis() + millis
        settleUntil("$millis ms") { System.currentTimeMillis() > until }
    }

    /** The first thing the stand-in heard the user say in [callId], once it has. */
    private fun heardOnServer(callId: String): String {
        // Searches every user's calls for callId under the server lock and takes the text of the
        // first USER turn, or null while there is none.
        fun heard() = synchronized(server.lock) {
            server.users.values.firstNotNullOfOrNull { it.calls[callId] }?.turns?.firstOrNull { it.kind == "USER" }?.text
        }
        settleUntil("the stand-in to hear the user") { heard() != null }
        return heard()!!
    }

    @Test
    fun aCallFromTheScreenSendsRecordedSpeechThatTheStandInAnswersAndEndingItOpensTheSummary() {
        val played = AtomicInteger()
        // Counts every byte written to an AudioTrack, so played rising above 0 means agent audio
        // reached playback.
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> played.addAndGet(bytes.size) }
        val vm = controller()
        var summaryOf: String? = null
        val activity = ShellHarness.host {
            // The third argument records the call id the screen hands over when it opens the
            // summary.
            VoiceCallScreen("aimatee", "aimatee", { summaryOf = it }, {}, null, {}, null, vm)
        }
        debug = { "played=${played.get()} texts=${ShellHarness.texts(activity)} state=${vm.currentState()}" }
        // The greeting plays, then the floor is the user's.
        settleUntil("the greeting to play") {
            // Bytes must have played and the call must be back in ListeningPhase with no agent
            // audio, so the user speaks only after the greeting ends.
            played.get() > 0 && vm.currentState().phase == ListeningPhase && !vm.currentState().agentAudioPlaying
        }
        val callId = checkNotNull(vm.currentState().callId)
        // Opening the call started CallForegroundService.
        assertEquals(CallForegroundService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        // 1.5 seconds of speech, for which the server's transcript is expected to hold 3 to 5
        // words.
        StandInMicrophone.speak(1.5)
        val heard = heardOnServer(callId)
        // The stand-in's transcript has as many words as the speech was long, and the agent answers it.
        assertTrue(heard, heard.split(' ').size in 3..5)
        settleUntil("the agent's answer") {
            // Three or more turns on the server means the agent has answered after the greeting
            // and the user's turn.
            synchronized(server.lock) { server.users.values.firstNotNullOf { it.calls[callId] }.turns.size } >= 3
        }
        // The caption shows the server's transcript after 'You: '.
        settleUntil("the caption") { ShellHarness.texts(activity).any { it == "You: $heard" } }

        ShellHarness.click(activity, "End call")
        settleUntil("the summary to open") { summaryOf != null }
        assertEquals(callId, summaryOf)
        // Ending the call also stops CallForegroundService.
        assertEquals(CallForegroundService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)

        // The summary of that call shows the server's review, what was said and its recording, and saves the call.
        val summaryVm = GlobalContext.get().get<CallSummaryViewModel> { parametersOf(callId) }
        // A separate host for the summary on its own view model for this call id, since the call
        // screen's callback only records the id.
        val summary = ShellHarness.host { CallSummaryScreen(callId, {}, {}, {}, null, summaryVm) }
        debug = { "${summaryVm.state.value} ${ShellHarness.texts(summary)}" }
        settleUntil("the review and the transcript") {
            ShellHarness.texts(summary).let { texts ->
                "You: $heard" in texts && texts.any { it.startsWith("You talked with Aimatee") } && "Play recording" in texts
            }
        }
        ShellHarness.click(summary, "Save call")
        // Saving writes saved-calls/<callId>.json under the app's files directory, and the file
        // appearing is the proof.
        settleUntil("the saved call") { File(app.filesDir, "saved-calls/$callId.json").isFile }
    }

    @Test
    fun aPhoneCallCommitsWhatTheUserSaidAndHoldsTheAgentsAnswerUntilItIsOver() {
        val played = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> played.addAndGet(bytes.size) }
        val vm = controller()
        ShellHarness.host { VoiceCallScreen("aimatee", "aimatee", {}, {}, null, {}, null, vm) }
        debug = { "played=${played.get()} state=${vm.currentState()}" }
        // Past the first seconds, in which a phone call would end the call instead.
        settleUntil("the greeting to play") {
            // Six seconds of elapsed call time is the margin chosen past that early window.
            vm.currentState().elapsedSeconds >= 6 && vm.currentState().phase == ListeningPhase && !vm.currentState().agentAudioPlaying
        }
        val callId = checkNotNull(vm.currentState().callId)
        // 20 seconds of speech, so the user is still talking when the phone call begins.
        StandInMicrophone.speak(20.0)
        settleUntil("the user speaking") { vm.currentState().userSpeaking }
        pass(1_500)
        val phone = checkNotNull(app.getSystemService(AudioManager::class.java))
        // Switching to MODE_IN_CALL simulates a phone call on the device.
        phone.mode = AudioManager.MODE_IN_CALL
        // What was said so far goes up at once, long before the speech stops.
        val heard = heardOnServer(callId)
        settleUntil("the answer to come") { vm.currentState().phase == AgentSpeakingPhase }
        val before = played.get()
        pass(1_500)
        // Nothing plays during 1.5 s of the phone call, so the answer is held back.
        assertEquals("the answer waits for the phone call", before, played.get())
        phone.mode = AudioManager.MODE_NORMAL
        // Once the mode is back to MODE_NORMAL, the held answer plays.
        settleUntil("the answer to play") { played.get() > before }
        assertTrue(heard.isNotBlank())
    }

    @Test
    fun afterAPhoneCallIsOverTheCallHearsTheUserAgain() {
        val vm = controller()
        ShellHarness.host { VoiceCallScreen("aimatee", "aimatee", {}, {}, null, {}, null, vm) }
        debug = { "state=${vm.currentState()}" }
        settleUntil("the greeting to play") { vm.currentState().phase == ListeningPhase && !vm.currentState().agentAudioPlaying }
        val callId = checkNotNull(vm.currentState().callId)
        // A short wait so the call is settled in listening before the phone call begins.
        pass(500)
        // A phone call while the user's turn is listened for, then they speak once it is over.
        val phone = checkNotNull(app.getSystemService(AudioManager::class.java))
        phone.mode = AudioManager.MODE_IN_CALL
        // Two seconds in the phone call, then half a second after it, before the user speaks.
        pass(2_000)
        phone.mode = AudioManager.MODE_NORMAL
        pass(500)
        StandInMicrophone.speak(1.5)
        // The server hearing the speech shows that listening resumed after the phone call.
        assertTrue(heardOnServer(callId).isNotBlank())
    }

    @Test
    fun aCallOpenedDuringAPhoneCallEndsAndLeavesNoLiveCallOnTheServer() {
        // Uses the first agent that GenerateCrewUseCase makes for the DEV role, not 'aimatee', so
        // the call opens for a generated crew member.
        val agent = runBlocking { GlobalContext.get().get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first() }
        // The phone is already in a call before the controller exists, so the call starts during
        // it.
        checkNotNull(app.getSystemService(AudioManager::class.java)).mode = AudioManager.MODE_IN_CALL
        val vm = GlobalContext.get().get<VoiceCallController> { parametersOf(agent.agentId, agent.persona.name) }.also { controllers += it }
        val activity = ShellHarness.host { VoiceCallScreen(agent.agentId, agent.persona.name, {}, {}, null, {}, null, vm) }
        // Three seconds are allowed for the call to start and end.
        pass(3_000)
        assertTrue(ShellHarness.texts(activity).toString(), "Call ended" in ShellHarness.texts(activity))
        // No user's call on the server may be left without an end time, so any call that was
        // opened must have been ended.
        assertEquals(emptyList<String>(), synchronized(server.lock) { server.users.values.flatMap { u -> u.calls.values.filter { it.endedAt == null }.map { it.id } } })
    }

    @Test
    fun withNoVoiceMinutesLeftTheStartShowsTheLimitAndItsUpgradePrompt() {
        // A daily cap of 0 seconds leaves no voice minutes at the start.
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 0)
        val vm = controller()
        var upgrades = 0
        val activity = ShellHarness.host { VoiceCallScreen("aimatee", "aimatee", {}, {}, null, { upgrades++ }, null, vm) }
        settleUntil("the limit") { "You're out of voice minutes" in ShellHarness.texts(activity) }
        ShellHarness.click(activity, "Upgrade")
        // The Upgrade button calls the screen's sixth argument exactly once.
        assertEquals(1, upgrades)
        // No foreground service was started, so the call never got going.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aCallTheServerDoesNotKnowHasNoSummary() {
        // An id the server holds no call for.
        val vm = GlobalContext.get().get<CallSummaryViewModel> { parametersOf("call-unknown") }
        val activity = ShellHarness.host { CallSummaryScreen("call-unknown", {}, {}, {}, null, vm) }
        settleUntil("not found") { "This call couldn't be found." in ShellHarness.texts(activity) }
        // The view model also marks the transcript load as failed.
        assertTrue(vm.state.value.transcriptFailed)
    }
}
