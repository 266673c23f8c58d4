/*
 * Hosts ShadowingScreen for one meeting line against a fresh server: one test records a take
 * through StandInMicrophone and checks the word scores, the monthly tries count and the server's
 * attempt count; the other checks that a line the server cannot synthesize is spoken by the
 * device's TextToSpeech instead.
 */
package com.fennolor.aimatee.pron

import android.Manifest
import com.fennolor.aimatee.ShellHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.StandInMicrophone
import stubs.StandInServer
import unnamed.ConversationKind2
import unnamed.ShadowAttemptRequest
import unnamed.ShadowingScreen

/** Line shadowing (job 34): the screen on the graph's view model, against the stand-in, with recorded audio. */
@RunWith(RobolectricTestRunner::class)
class ShadowingScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ShellHarness.serve()
        // Granted before every test so either screen may record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() {
        // Clears the microphone audio installed by the first test so it does not reach the next
        // one.
        ShadowAudioRecord.clearSource()
        ShellHarness.stopServing(server)
    }

    /**
     * Only the text varies; the meeting, speaker and turn ids are fixed for every line.
     */
    private fun line(text: String) = ShadowAttemptRequest(text, ConversationKind2.MEETING, "meeting-1", "SARAH", "turn-1")

    @Test
    fun aLineShadowedWithRecordedAudioGetsWordScores() {
        ShellHarness.signInLive("shadow-line@example.com")
        StandInMicrophone.install()
        val activity = ShellHarness.host { ShadowingScreen(line("Let's circle back on the pricing after lunch."), null, null, null, null) }
        // 30 of 30 before the take and 29 of 30 after it: one scored take uses one try.
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "30 of 30 shadowing tries left this month"))

        ShellHarness.click(activity, "Record")
        StandInMicrophone.speak(2.8)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(activity, "Stop")

        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "/100", tries = 100))
        val texts = ShellHarness.texts(activity)
        for (word in listOf("circle", "pricing", "lunch")) assertTrue(texts.toString(), word in texts)
        assertTrue(texts.toString(), ShellHarness.awaitText(activity, "29 of 30 shadowing tries left this month"))
        // Polls until some shadow line exists on the server and returns its attempts, which must
        // be 1.
        val attempts = ShellHarness.awaitOnServer(server) { server.users.values.flatMap { it.shadowLines.values }.firstOrNull()?.attempts }
        assertEquals(1, attempts)
    }

    @Test
    fun aFailedSynthesisFallsBackToTheDeviceVoice() {
        ShellHarness.signInLive("shadow-fallback@example.com")
        // The stand-in can't synthesize a line this long (422 tts_failed): the device speaks it.
        val long = "We should review the launch plan together. ".repeat(10).trim()
        val activity = ShellHarness.host { ShadowingScreen(line(long), null, null, null, null) }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Record"))

        ShellHarness.click(activity, "Listen")
        val tts = checkNotNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The test fires the engine's init callback with SUCCESS itself, then checks the whole
        // line was handed to it unchanged.
        shadowOf(tts).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals(long, shadowOf(tts).lastSpokenText)
    }
}
