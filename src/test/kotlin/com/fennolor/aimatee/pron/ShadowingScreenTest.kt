package com.fennolor.aimatee.pron

import android.Manifest
import com.fennolor.aimatee.ShellHarness
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        ShellHarness.stopServing(server)
    }

    private fun line(text: String) = ShadowAttemptRequest(text, ConversationKind2.MEETING, "meeting-1", "SARAH", "turn-1")

    @Test
    fun aLineShadowedWithRecordedAudioGetsWordScores() {
        ShellHarness.signInLive("shadow-line@example.com")
        val voice = MicSource(speech(2.8))
        ShadowAudioRecord.setSource(voice)
        val activity = ShellHarness.host { ShadowingScreen(line("Let's circle back on the pricing after lunch."), null, null, null, null) }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "30 of 30 shadowing tries left this month"))

        ShellHarness.click(activity, "Record")
        assertTrue(voice.spoken.await(10, TimeUnit.SECONDS))
        ShellHarness.click(activity, "Stop")

        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "/100", tries = 100))
        val texts = ShellHarness.texts(activity)
        for (word in listOf("circle", "pricing", "lunch")) assertTrue(texts.toString(), word in texts)
        assertTrue(texts.toString(), ShellHarness.awaitText(activity, "29 of 30 shadowing tries left this month"))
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
        shadowOf(tts).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        assertEquals(long, shadowOf(tts).lastSpokenText)
    }

    /** The microphone: [pcm] at ten times real speed, then silence; [spoken] once it is all read (both pron tests). */
    internal class MicSource(private val pcm: ByteArray) : ShadowAudioRecord.AudioRecordSource {
        val spoken = CountDownLatch(1)
        private var at = 0

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInBytes / 320L)
            val n = minOf(sizeInBytes, pcm.size - at).coerceAtLeast(0)
            System.arraycopy(pcm, at, audioData, offsetInBytes, n)
            audioData.fill(0, offsetInBytes + n, offsetInBytes + sizeInBytes)
            at += n
            if (at >= pcm.size) spoken.countDown()
            return sizeInBytes
        }
    }

    /** [seconds] of a 220 Hz tone at 16 kHz, loud enough to count as voiced. */
    private fun speech(seconds: Double): ByteArray {
        val n = (seconds * 16_000).toInt()
        val buf = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until n) buf.putShort((3000 * sin(2 * PI * 220 * i / 16_000)).toInt().toShort())
        return buf.array()
    }
}
