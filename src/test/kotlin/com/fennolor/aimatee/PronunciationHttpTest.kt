/*
 * Tests pronunciation through the graph's services and the test server. The cases cover turning
 * pronunciation off and on, phoneme stats for a capped window, and a session detail that adds
 * turns recorded after its load. They also cover draining the PA results outbox, scheduling that
 * drain when the app starts, and downloading the model and calibration with digest checks. Most
 * cases sign in and store the session first. The outbox cases write entry files straight into the
 * queue's cache directory.
 */
package com.fennolor.aimatee

import android.content.Context
import android.os.Looper
import androidx.work.WorkManager
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitSync
import com.fennolor.aimatee.data.service.pronunciation.PronModelDownloader
import com.fennolor.aimatee.data.service.pronunciation.PaDrainResult
import com.fennolor.aimatee.data.service.pronunciation.PaPendingEntry
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.domain.usecase.pronunciation.FetchPhonemeStatsUseCase
import com.fennolor.aimatee.domain.usecase.pronunciation.SetPronunciationEnabledUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import kotlinx.collections.immutable.persistentListOf
import unnamed.ApiClient
import unnamed.ConversationKind
import unnamed.DeckViewModel
import unnamed.Calibration
import unnamed.EngineMode
import unnamed.ModelFile
import unnamed.ModelSpec
import unnamed.PhonemeStats
import unnamed.PronunciationEngineConfig
import unnamed.PronunciationQuota
import unnamed.PronunciationTurn
import unnamed.QuotaStatus
import unnamed.ScriptMode
import unnamed.SessionRepository
import unnamed.StatsStatus
import unnamed.ThreadCounts
import unnamed.TokenStore
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest

/** Pronunciation through the graph's service: the on/off preference and the outbox of PA results. */
@RunWith(RobolectricTestRunner::class)
class PronunciationHttpTest {
    /**
     * Created before each test and stopped after it; the drain test also stops it partway through,
     * to cut off the answer.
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
    fun turningPronunciationOffPatchesThePreferenceAndReturnsTheQuota() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "pron-off@example.com"))
        val setEnabled = koin.get<SetPronunciationEnabledUseCase>()

        // Turning it off comes first, so the following on call has to move the status from
        // USER_DISABLED back to ACTIVE.
        val off = setEnabled(false).getOrThrow() as PronunciationQuota
        assertFalse(off.enabled)
        assertEquals(QuotaStatus.USER_DISABLED, off.status)
        val on = setEnabled(true).getOrThrow() as PronunciationQuota
        assertTrue(on.enabled)
        assertEquals(QuotaStatus.ACTIVE, on.status)
    }

    @Test
    fun phonemeStatsAreFetchedForAWindowOfAtMostNinetyDays() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "phonemes@example.com"))
        // Asks for 365 days, and the stats come back with a 90-day window.
        val stats = koin.get<FetchPhonemeStatsUseCase>()(FetchPhonemeStatsUseCase.Input(365)).getOrThrow() as PhonemeStats
        assertEquals(90, stats.windowDays)
        // Nothing was scored yet.
        assertEquals(StatsStatus.NOT_ENOUGH_DATA, stats.status)
        assertEquals(0, stats.turnsScanned)
    }

    @Test
    fun aSessionsDetailLoadsItsTurnsAndAddsTheOnesScoredMeanwhile() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "pron-detail@example.com"))
        val sessions = koin.get<SessionRepository>()
        // Built directly with a thread id and the graph's session repository, not taken from Koin.
        val detail = DeckViewModel("thread-7", sessions)
        // Up to 20 rounds of idling the main looper and sleeping 50 ms. return@repeat only ends
        // the current round, so the later rounds idle and return at once.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!detail.uiState.value.isLoading) return@repeat
            Thread.sleep(50)
        }
        assertFalse(detail.uiState.value.isLoading)
        assertFalse(detail.uiState.value.hasFailed)
        assertEquals(0, detail.uiState.value.turns.size)

        // Builds a turn for thread-7 with the same score in all five score fields.
        fun turn(id: String, score: Double) = PronunciationTurn(
            id, "thread-7", ConversationKind.DM_VOICE_MEMO, ScriptMode.UNSCRIPTED, null, "hello there",
            score, score, score, score, score, persistentListOf<Any>(), 1.5, 0L, null, null, null, null,
        )
        // Both turns are recorded after the detail has loaded, and a single idle of the main
        // looper must bring them into the state, in recording order.
        sessions.recordTurnFromStream(turn("turn-1", 70.0))
        sessions.recordTurnFromStream(turn("turn-2", 80.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("turn-1", "turn-2"), detail.uiState.value.turns.map { (it as PronunciationTurn).turnId })
    }

    @Test
    fun aQueuedResultIsDrainedToTheSubmitEndpoint() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "pa-queue@example.com"))
        val queue = koin.get<PaSubmitQueue>()
        // An entry a previous process left in the outbox.
        val dir = PaSubmitQueue.dirIn(koin.get<Context>().cacheDir).apply { mkdirs() }
        val entry = PaPendingEntry(
            requestId = "pa_req_1",
            kind = PaPendingEntry.Kind.SUBMIT,
            resultJson = """{"pron_score":81.5}""",
            surface = "DM_VOICE_MEMO",
            createdAt = System.currentTimeMillis(),
            requestExpiresAt = System.currentTimeMillis() + 60_000,
        )
        // The file is named after the request id and holds the serialized entry, which the queue
        // then counts as pending.
        File(dir, "pa_req_1.json").writeText(Json.encodeToString(PaPendingEntry.serializer(), entry))
        assertEquals(1, queue.pendingCount())

        // The stand-in hands out no PA requests and answers the submit 404 unknown_request: the
        // entry is settled and dropped, not kept for a retry as it would be with no answer.
        assertEquals(PaDrainResult(delivered = 0, dropped = 1, remaining = 0, retryLater = false), queue.drainOnce())

        // The same entry is written again and the server is stopped, so the drain gets no answer
        // and keeps the entry for a retry.
        File(dir, "pa_req_1.json").writeText(Json.encodeToString(PaPendingEntry.serializer(), entry))
        server.stop()
        assertEquals(PaDrainResult(delivered = 0, dropped = 0, remaining = 1, retryLater = true), queue.drainOnce())
    }

    @Test
    fun theStartSchedulesTheDrainOfAPendingOutbox() {
        // No session is stored here, because this case only checks the scheduling done at startup.
        val app = RuntimeEnvironment.getApplication()
        val dir = PaSubmitQueue.dirIn(app.cacheDir).apply { mkdirs() }
        val entry = PaPendingEntry(
            requestId = "pa_req_2",
            kind = PaPendingEntry.Kind.SKIP,
            reason = "error",
            surface = "CALL",
            createdAt = System.currentTimeMillis(),
            requestExpiresAt = System.currentTimeMillis() + 60_000,
        )
        // A SKIP entry is left in the outbox before the startup steps run.
        File(dir, "pa_req_2.json").writeText(Json.encodeToString(PaPendingEntry.serializer(), entry))
        // The startup steps run once onCreate has returned, on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // get() blocks until WorkManager has answered, and exactly one job must be registered
        // under the drain's unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(PaSubmitSync.UNIQUE_NAME).get()
        assertEquals(1, work.size)
    }

    @Test
    fun theModelAndCalibrationAreDownloadedAndVerified() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "pron-model@example.com"))
        // A 200,000-byte model served at the path that the config's ModelFile names.
        val model = ByteArray(200_000) { (it * 31).toByte() }
        val calibration = "{\"version\":\"c1\"}".toByteArray()
        server.media["model.bin"] = model
        server.media["cal.json"] = calibration
        // Lowercase hex SHA-256, 64 characters, in the form the config carries.
        fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        // Only the model digest varies between the two syncs; the calibration digest is always the
        // real one.
        fun config(modelSha: String) = PronunciationEngineConfig(
            EngineMode.CLIENT,
            ModelSpec("v1", arrayListOf(ModelFile("model.int8.onnx", "/media/model.bin", modelSha, model.size.toLong()))),
            Calibration("c1", "/media/cal.json", sha256(calibration)),
            0,
            ThreadCounts(1, 1),
        )
        // A fresh temporary directory, so no earlier download can count as already present.
        val filesDir = Files.createTempDirectory("pron").toFile()
        val downloader = PronModelDownloader(koin.get<ApiClient>(), filesDir)

        // A file whose digest is not the config's is discarded, to be fetched again.
        val refused = downloader.sync(config("0".repeat(64)))
        // A digest mismatch gives Retry, and the model file is not left in place.
        assertTrue(refused.toString(), refused is PronModelDownloader.Outcome.Retry)
        assertFalse(File(filesDir, "pron/v1/model.int8.onnx").exists())

        // With the true digest, the sync finishes and writes the model under the spec version and
        // the calibration under its own version.
        assertEquals(PronModelDownloader.Outcome.Done, downloader.sync(config(sha256(model))))
        assertTrue(File(filesDir, "pron/v1/model.int8.onnx").readBytes().contentEquals(model))
        assertTrue(File(filesDir, "pron/calibration/c1.json").readBytes().contentEquals(calibration))
    }
}
