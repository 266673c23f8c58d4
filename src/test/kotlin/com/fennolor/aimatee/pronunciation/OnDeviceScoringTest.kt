/*
 * Checks the fallbacks when the pronunciation model is absent, using noModel, a PhonemeScorer that
 * is never ready and fails any test that asks it to score. A shadowing card's take goes through
 * SubmitShadowingAttemptUseCase twice, once as the Koin graph builds it and once with a hand-built
 * local-scoring chain, and both must come back with a server score. The live-call and voice-memo
 * tests give ScoreLocallyUseCase a repository whose fetchConfig offers the client engine, so the
 * request reaches the device path and is skipped as no_model. With the server stopped, that skip
 * is written to the PaSubmitQueue outbox as <request id>.json under the cache directory, which the
 * tests read back.
 */
package com.fennolor.aimatee.pronunciation

import com.fennolor.aimatee.ShellHarness
import android.content.Context
import com.fennolor.aimatee.data.service.pronunciation.LivePaCoordinator
import com.fennolor.aimatee.data.service.pronunciation.PaPendingEntry
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyInput
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaResult
import com.fennolor.aimatee.domain.usecase.pronunciation.VoiceMemoPaScoring
import unnamed.CallTurnAudioStore
import unnamed.EngineMode
import unnamed.ModelFile
import unnamed.ModelSpec
import unnamed.PaRequest
import unnamed.PaSurface
import unnamed.PronunciationEngineConfig
import unnamed.ScriptMode
import unnamed.ThreadCounts
import unnamed.VoiceCallStreamClient
import java.io.File
import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import com.fennolor.aimatee.domain.usecase.pronunciation.ScoreLocallyUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.CardType
import unnamed.DeckSnapshot
import unnamed.DeviceSupport
import unnamed.DeviceSupported
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlinx.serialization.json.Json
import unnamed.ModelSkipReason
import unnamed.PaReference
import unnamed.PhonemeScorer
import unnamed.PracticeCardData
import unnamed.PronSurface
import unnamed.ScoreOutcome
import unnamed.ScoreRequest
import unnamed.SessionRepository
import unnamed.ShadowCardFeedback
import unnamed.TokenStore
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** On-device pronunciation scoring on a device without the model: the take and the PA request fall back to the server. */
@RunWith(RobolectricTestRunner::class)
class OnDeviceScoringTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // A fresh server per test, so the tests that stop it partway through do not affect the
        // next one.
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    /** This machine's scorer: the model was never downloaded, so it must not be asked to score. */
    private val noModel = object : PhonemeScorer {
        // No skip reason and DeviceSupported: the device itself passes, so only isReady = false
        // stands for the missing model.
        override fun unsupportedReason(): ModelSkipReason? = null
        override fun deviceSupport(): DeviceSupport = DeviceSupported
        override val isReady: Boolean get() = false
        override suspend fun prepare() = Unit
        // Throws AssertionError, so any path that scores on this device fails the test.
        override suspend fun score(pcm: ShortArray, sampleRate: Int, ref: PaReference, surface: PronSurface, options: ScoreRequest): ScoreOutcome =
            throw AssertionError("scored without a model")
    }

    @Test
    fun aShadowCardTakeIsScoredByTheServerWhenTheDeviceCannotScoreIt() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "ondevice-card@example.com"))
        // The cast fails the test if the use case returns anything other than a DeckSnapshot.
        val deck = koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow() as DeckSnapshot
        val card = deck.cards.filterIsInstance<PracticeCardData>().first { it.type == CardType.SHADOWING }
        // 0.4 s of tone per reference word: a five-word sentence gives 2.0 s, 32,000 samples,
        // 64,000 bytes.
        val pcm = speech(card.shadowing.referenceText.split(' ').size * 0.4)
        // A minimal reference: an empty JSON body, a fixed ref id and the card's text.
        val ref = PaReference("{}", "ref-1", card.shadowing.referenceText, "statement", arrayListOf<Any>())

        // As the graph builds it: the stand-in offers no client engine (404, the default), so the take goes up for the server to score.
        val bound = koin.get<SubmitShadowingAttemptUseCase>()(SubmitShadowingAttemptUseCase.Input(card.cardId, pcm, paRef = ref))
            .getOrThrow() as ShadowCardFeedback
        // A pronunciation result and a positive score show the server scored the take.
        assertTrue(bound.toString(), bound.pronunciation != null && bound.score > 0)

        // With the on-device chain: the stand-in's engine config (404, the default) keeps scoring on the server.
        val sessions = koin.get<SessionRepository>()
        // The same chain built by hand around noModel, so the local path sees a device without the
        // model.
        val scoreLocally = ScoreLocallyUseCase(noModel, sessions, koin.get<PronTelemetry>())
        val local = LocalShadowScoring(scoreLocally, noModel, sessions, koin.get(), koin.get())
        // The graph's first dependency with the hand-built local scoring; the result must still be
        // server-scored feedback for the same card.
        val viaDevice = SubmitShadowingAttemptUseCase(koin.get(), local)(SubmitShadowingAttemptUseCase.Input(card.cardId, pcm, paRef = ref))
            .getOrThrow() as ShadowCardFeedback
        assertEquals(card.cardId, viaDevice.card.cardId)
        assertTrue(viaDevice.toString(), viaDevice.pronunciation != null && viaDevice.score > 0)
    }

    @Test
    fun aLiveCallPaRequestIsSkippedAsNoModelWhenTheModelIsNotOnTheDevice() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "ondevice-call@example.com"))
        val sessions = koin.get<SessionRepository>()
        // The server offers the client engine and names a model this device has not downloaded.
        val clientEngine = PronunciationEngineConfig(
            EngineMode.CLIENT,
            ModelSpec("v1", arrayListOf(ModelFile("model.int8.onnx", "/media/model.bin", "0".repeat(64), 1L))),
            null,
            0,
            ThreadCounts(1, 1),
        )
        // Delegates every call to the real repository except fetchConfig, which offers the CLIENT
        // engine.
        val offering = object : SessionRepository by sessions {
            override suspend fun fetchConfig(): PronunciationEngineConfig = clientEngine
        }
        val scoreLocally = ScoreLocallyUseCase(noModel, offering, koin.get<PronTelemetry>())
        val ref = PaReference("{}", "ref-1", "Let's circle back after lunch.", "statement", arrayListOf<Any>())
        // One second of silence at 16 kHz.
        val input = ScoreLocallyInput(ShortArray(16_000), 16_000, ref, PronSurface.VOICE_CALL, ScoreRequest())
        // NotReady is compared by identity, so the use case must hand back that exact object when
        // the engine is client but the scorer is not ready.
        assertSame(ScoreOutcome.NotReady, scoreLocally(input))

        val audio = koin.get<CallTurnAudioStore>()
        val outbox = koin.get<PaSubmitQueue>()
        // Built from the graph's parts except scoreLocally, so the call's requests meet the
        // not-ready scorer.
        val coordinator = LivePaCoordinator(PaSurface.CALL, koin.get<VoiceCallStreamClient>(), scoreLocally, outbox, sessions, audio)
        fun request(id: String, seq: Int): PaRequest {
            // The turn's audio clip is stored under its seq and call id before the request names
            // it.
            audio.putClip(speech(1.0), seq, "call-1")
            return PaRequest(id, "turn-$seq", seq, PaSurface.CALL, ScriptMode.SCRIPTED, ref.text, ref)
        }

        // The call's stream is not open, so the skip goes over REST; the stand-in settles it (it handed out no such request).
        coordinator.onRequest("call-1", request("pa_req_live_1", 1))
        coordinator.settleBeforeEnd("call-1")
        // Nothing is left in the outbox, so the skip was delivered while the server was up.
        assertEquals(0, outbox.pendingCount())

        // With the server unreachable the skip waits in the outbox, with its reason.
        server.stop()
        coordinator.onRequest("call-1", request("pa_req_live_2", 2))
        coordinator.settleBeforeEnd("call-1")
        // The queued file is named after the request id.
        val queued = File(PaSubmitQueue.dirIn(koin.get<Context>().cacheDir), "pa_req_live_2.json").readText()
        val entry = Json.decodeFromString(PaPendingEntry.serializer(), queued)
        // A SKIP entry rather than SUBMIT, since no result was produced.
        assertEquals(PaPendingEntry.Kind.SKIP, entry.kind)
        assertEquals("no_model", entry.reason)
    }

    @Test
    fun aVoiceMemoWithoutTheModelGetsNoScoreAndItsRequestIsSkipped() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "ondevice-memo@example.com"))
        val sessions = koin.get<SessionRepository>()
        // The same client-engine offer as the call test, naming a model file this device does not
        // hold.
        val clientEngine = PronunciationEngineConfig(
            EngineMode.CLIENT,
            ModelSpec("v1", arrayListOf(ModelFile("model.int8.onnx", "/media/model.bin", "0".repeat(64), 1L))),
            null,
            0,
            ThreadCounts(1, 1),
        )
        val offering = object : SessionRepository by sessions {
            override suspend fun fetchConfig(): PronunciationEngineConfig = clientEngine
        }
        val scoring = VoiceMemoPaScoring(
            ScoreLocallyUseCase(noModel, offering, koin.get<PronTelemetry>()), noModel, offering, koin.get<PaSubmitQueue>(), koin.get(),
        )
        // With noModel, the memo scoring must report that it cannot score on the device.
        assertFalse(scoring.canScoreOnDevice())
        val ref = PaReference("{}", "ref-2", "Can we move the demo to Friday?", "question", arrayListOf<Any>())
        // A memo has no turn id or seq, so both are null.
        val request = PaRequest("pa_req_memo_1", null, null, PaSurface.DM_VOICE_MEMO, ScriptMode.SCRIPTED, ref.text, ref)

        // Stopped first, so the skip cannot be sent and must be queued.
        server.stop()
        assertSame(VoiceMemoPaResult.NoScore, scoring.process(request, speech(2.0), "msg-1"))
        val queued = File(PaSubmitQueue.dirIn(koin.get<Context>().cacheDir), "pa_req_memo_1.json").readText()
        assertEquals("no_model", Json.decodeFromString(PaPendingEntry.serializer(), queued).reason)
    }

    /**
     * Builds 16-bit little-endian PCM at 16 kHz, a 220 Hz sine of amplitude 3000, two bytes per
     * sample: 1.0 s gives 16,000 samples and 32,000 bytes.
     */
    private fun speech(seconds: Double): ByteArray {
        val n = (seconds * 16_000).toInt()
        val buf = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN)
        // 3000 stays inside the Short range, so toShort() never wraps.
        for (i in 0 until n) buf.putShort((3000 * sin(2 * PI * 220 * i / 16_000)).toInt().toShort())
        return buf.array()
    }
}
