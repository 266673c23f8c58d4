package com.fennolor.aimatee.pron

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.chat.CoworkerDmScreenTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import com.fennolor.aimatee.data.service.pronunciation.PaPendingEntry
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.data.service.voice.VoiceCallPaCoordinator
import java.io.File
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubs.PronModels
import stubs.StandInMicrophone
import stubs.StandInServer
import stubs.list
import stubs.num
import stubs.str
import android.os.Looper
import java.time.Duration
import unnamed.CallTurnAudioStore
import unnamed.ListeningPhase
import unnamed.ConversationKind2
import unnamed.PaReference
import unnamed.PaRequest
import unnamed.PaSurface
import unnamed.PracticeDeckScreen
import unnamed.ScriptMode
import unnamed.ScoringConfig2
import unnamed.ShadowAttemptRequest
import unnamed.ShadowingScreen
import unnamed.TokenStore
import unnamed.VoiceCallController

/**
 * On-device scoring (job 35): the stand-in offers the client engine, the model download worker fetches
 * the model, and a take spoken into the stand-in microphone is scored on the device by OnDeviceScorer on
 * ONNX Runtime: a line's or a practice card's result goes up with the take, a live call's PA request is
 * answered with a result (no longer skipped as no_model).
 */
@RunWith(RobolectricTestRunner::class)
class OnDeviceScoringScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ShellHarness.serve()
        server.clientEngine = true
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The device: 4 GB of memory, above the model's minimum.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        StandInMicrophone.install()
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        ShellHarness.stopServing(server)
    }

    @Test
    fun fromASignedInStartTheWorkerFetchesTheModelAndATakeIsScoredOnTheDevice() {
        ShellHarness.signInLive("ondevice-line@example.com")

        val line = ShadowAttemptRequest("Could you walk me through the main risks?", ConversationKind2.MEETING, "meeting-2", "SARAH", "turn-4")
        val activity = ShellHarness.host { ShadowingScreen(line, null, null, null, null) }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Record"))
        // The screen's engine is not ready: it asked for the model, and the download worker fetches it.
        awaitTheModel()
        ShellHarness.click(activity, "Record")
        StandInMicrophone.speak(2.6)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(activity, "Stop")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "/100", tries = 200))

        // The server kept the device's scores: the engine's, each word with the model's tokens (letters) it was aligned on.
        val turn = ShellHarness.awaitOnServer(server) { server.users.values.flatMap { it.pronTurns }.lastOrNull() }
        assertEquals("\"aimatee-ctc\"", turn["engine"].toString())
        val words = turn.list("words").map { it as JsonObject }
        assertEquals(8, words.size)
        val phonemes = words.first { it["word"].toString().contains("walk") }.list("phonemes").map { (it as JsonObject)["phoneme"].toString() }
        assertEquals(listOf("\"w\"", "\"a\"", "\"l\"", "\"k\""), phonemes)
    }

    @Test
    fun withTheModelDownloadedALiveCallPaRequestIsScoredAndItsResultQueuedNotSkipped() {
        signInAndDownloadTheModel("ondevice-call@example.com")
        val koin = GlobalContext.get()
        val text = "Can we move the demo to Friday?"
        val words = text.trimEnd('?').split(' ').mapIndexed { i, w -> """{"w":"${w.lowercase()}","display":[$i],"lang":"en"}""" }
        val ref = PaReference("""{"v":1,"ref_hash":"ref-9","text":"$text","words":[${words.joinToString(",")}]}""", "ref-9", text, "question", arrayListOf<Any>())
        val clip = ByteArray(2 * 38_400) { (StandInMicrophone.voice(it / 2L).toInt() shr 8 * (it % 2)).toByte() }
        koin.get<CallTurnAudioStore>().putClip(clip, 3, "call-9")

        // The graph's call coordinator; the server is away, so the result waits in the outbox.
        server.stop()
        val coordinator = koin.get<VoiceCallPaCoordinator>()
        coordinator.onRequest("call-9", PaRequest("pa_req_call_9", "turn-3", 3, PaSurface.CALL, ScriptMode.SCRIPTED, text, ref))
        runBlocking { coordinator.settleBeforeEnd("call-9") }
        val queued = File(PaSubmitQueue.dirIn(koin.get<Context>().cacheDir), "pa_req_call_9.json").readText()
        val entry = Json.decodeFromString(PaPendingEntry.serializer(), queued)
        assertEquals(PaPendingEntry.Kind.SUBMIT, entry.kind)
        val result = Json.parseToJsonElement(entry.resultJson!!).jsonObject
        assertEquals("aimatee-ctc", result.getValue("engine").jsonPrimitive.content)
        assertEquals(listOf("can", "we", "move", "the", "demo", "to", "friday"), result.getValue("words").jsonArray.map { it.jsonObject.getValue("word").jsonPrimitive.content })
    }

    @Test
    fun aCallTurnsPaRequestIsScoredOnTheDeviceAndTheStandInStoresItsResult() {
        signInAndDownloadTheModel("ondevice-pa@example.com")
        val vm = GlobalContext.get().get<VoiceCallController> { parametersOf("aimatee", "aimatee") }
        try {
            // The socket announces pa_client_v1 (the model is ready): the stand-in asks the device to score the turn.
            vm.startCall()
            settleUntil("the greeting to end") { vm.currentState().phase == ListeningPhase && !vm.currentState().agentAudioPlaying }
            val callId = checkNotNull(vm.currentState().callId)
            StandInMicrophone.speak(2.4)
            fun scored() = synchronized(server.lock) { server.users.values.flatMap { it.pronTurns }.firstOrNull { it.str("source_id") == callId } }
            settleUntil("the turn's score") { scored() != null }
            val turn = scored()!!
            assertEquals("\"aimatee-ctc\"", turn["engine"].toString())
            // The device's result is that turn's score, and no PA request is left open.
            val said = synchronized(server.lock) { server.users.values.firstNotNullOf { it.calls[callId] }.turns.first { it.kind == "USER" } }
            assertEquals(said.id, turn.str("turn_id"))
            assertEquals(turn.num("pron_score")?.toInt(), said.score)
            assertTrue(synchronized(server.lock) { server.users.values.all { it.paRequests.isEmpty() } })
        } finally {
            vm.stopAudio()
        }
    }

    @Test
    fun aVoiceMemosPaRequestIsScoredOnTheDeviceAndItsStoredScoreShowsInTheDm() {
        // The DM opens with the model ready, so the memo goes up with pa_client=1 and the stand-in hands out a PA request.
        signInAndDownloadTheModel("ondevice-memo@example.com")
        val (_, activity) = CoworkerDmScreenTest.openFromChats("ondevice-memo@example.com")
        ShellHarness.click(activity, "Record")
        StandInMicrophone.speak(2.4)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(activity, "Stop")
        val user = synchronized(server.lock) { server.users.values.single() }
        val memo = ShellHarness.awaitOnServer(server) { user.messages.values.firstOrNull { it.content.str("kind") == "voice_note" } }
        fun scored() = synchronized(server.lock) { user.pronTurns.firstOrNull { it.str("source_id") == memo.threadId } }
        settleUntil("the memo's score") { scored() != null }
        // The device's result is the memo's score: the stand-in stored it, closed the request, and the DM shows it.
        val turn = scored()!!
        assertEquals("\"aimatee-ctc\"", turn["engine"].toString())
        assertTrue(synchronized(server.lock) { user.paRequests.isEmpty() })
        val shown = "Pronunciation: ${turn.num("pron_score")!!.toInt()}%"
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, shown, tries = 200))
    }

    @Test
    fun aPracticeDecksShadowingCardTakeIsScoredOnTheDeviceAndStoredWithItsEngine() {
        signInAndDownloadTheModel("ondevice-card@example.com")
        ShellHarness.postJson(server, "/practice/decks/today", "{}", GlobalContext.get().get<TokenStore>().currentToken())
        val user = synchronized(server.lock) { server.users.values.single() }
        val card = synchronized(server.lock) { user.cards.values.first { it.type == "SHADOWING" } }
        val deck = ShellHarness.host { PracticeDeckScreen(date = "", filter = "card:${card.id}", onBack = {}, onProgress = {}, onUpgrade = {}) }
        ShellHarness.click(deck, "Record")
        StandInMicrophone.speak(2.6)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(deck, "Stop and score")
        assertTrue(ShellHarness.texts(deck).toString(), ShellHarness.awaitText(deck, "Your take: ", tries = 200))
        // The card's take went up with the device's result: the stand-in stored it with the device's engine.
        val turn = ShellHarness.awaitOnServer(server) { user.pronTurns.firstOrNull { it.str("source_id") == card.id } }
        assertEquals("\"aimatee-ctc\"", turn["engine"].toString())
    }

    /** Signs in and has the model download worker fetch the model the stand-in's config names, as the app's scoring asks. */
    private fun signInAndDownloadTheModel(email: String) {
        ShellHarness.signInLive(email)
        GlobalContext.get().get<ScoringConfig2>().requestDownload()
        awaitTheModel()
    }

    /** Waits for the download worker (WorkManager, on the device's network) to have put the model's files under filesDir/pron. */
    private fun awaitTheModel() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "pron/${PronModels.VERSION}")
        settleUntil("the model download worker") { PronModels.files.keys.all { File(dir, it).isFile } }
    }

    /** Runs the main looper at the pace of real time (the call's timers follow the microphone) until [condition] holds. */
    private fun settleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        var clock = System.currentTimeMillis()
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock))
            clock = now
        }
    }
}
