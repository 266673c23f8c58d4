package com.fennolor.aimatee.chat

import android.Manifest
import android.app.Application
import com.fennolor.aimatee.MainActivity
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubs.StandInServer
import stubs.str
import unnamed.CoworkerDmScreen
import unnamed.CrewMember
import unnamed.UserRole

/** The coworker DM screen, hosted alone on its view model from the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoworkerDmScreenTest {
    private lateinit var server: StandInServer
    private var upgradeSource: String? = null

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        ShadowAudioRecord.clearSource()
        ShellHarness.stopServing(server)
    }

    /**
     * Job 18: a typed message reaches the coworker's thread and the reply shows; unsending the next one turns it
     * into "Message unsent" on the server and forgets what the thread taught (POST /memory/forget).
     */
    @Test
    fun dmSendsTextUnsaysItAndForgetsTheThread() {
        val (agent, activity) = openDm("dm@example.com")
        val user = synchronized(server.lock) { server.users.values.single() }
        val threadId = "coworker:${agent.agentId}"
        ShellHarness.type(activity, "Message", "I am practise every day.")
        ShellHarness.click(activity, "Send")
        val reply = ShellHarness.awaitOnServer(server) {
            user.messages.values.filter { it.threadId == threadId && it.sender == agent.agentId }.drop(1).firstOrNull()?.content?.str("text")
        }
        assertTrue(ShellHarness.awaitText(activity, reply.take(30)))
        assertTrue(synchronized(server.lock) { user.memory.any { it.threadId == threadId } })

        ShellHarness.type(activity, "Message", "See you at the standup.")
        ShellHarness.click(activity, "Send")
        val sent = ShellHarness.awaitOnServer(server) { user.messages.values.firstOrNull { it.content.str("text") == "See you at the standup." } }
        assertTrue(ShellHarness.awaitText(activity, "See you at the standup."))
        ShellHarness.click(activity, "See you at the standup.")
        ShellHarness.click(activity, "Unsend")
        ShellHarness.awaitOnServer(server) { sent.content.str("text")?.takeIf { it == "Message unsent" } }
        assertTrue(ShellHarness.awaitText(activity, "memories from this chat forgotten"))
        assertTrue(ShellHarness.awaitText(activity, "Message unsent"))
        assertTrue(synchronized(server.lock) { user.memory.none { it.threadId == threadId } })
    }

    /** Job 19: a memo recorded on the mic is uploaded to the thread and shows with the server's transcript. */
    @Test
    fun recordedVoiceMemoIsUploadedAndShowsItsTranscript() {
        val (_, activity) = openDm("memo@example.com")
        val user = synchronized(server.lock) { server.users.values.single() }
        record(activity, seconds = 1.5)
        val transcript = ShellHarness.awaitOnServer(server) {
            user.messages.values.firstOrNull { it.content.str("kind") == "voice_note" }?.content?.str("transcript")
        }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, transcript))
    }

    /** Past the day's voice cap the upload is refused (429) and the upgrade prompt shows, its source VOICE. */
    @Test
    fun voiceMemoPastTheCapShowsTheUpgradePrompt() {
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(voiceSecondsDaily = 1)
        val (_, activity) = openDm("cap@example.com")
        record(activity, seconds = 1.5)
        assertTrue(ShellHarness.awaitText(activity, "You've used your voice messages for now."))
        ShellHarness.click(activity, "Upgrade")
        assertEquals("VOICE", upgradeSource)
        assertTrue(synchronized(server.lock) { server.users.values.single().messages.values.none { it.content.str("kind") == "voice_note" } })
    }

    private fun openDm(email: String): Pair<CrewMember, MainActivity> {
        ShellHarness.signInLive(email)
        val agent = runBlocking {
            GlobalContext.get().get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first()
        }
        val activity = ShellHarness.host {
            CoworkerDmScreen(agent.agentId, "coworker:${agent.agentId}", agent.persona.name, {}, { _, _ -> }, {}, { upgradeSource = it }, null)
        }
        assertTrue(ShellHarness.awaitText(activity, "I'm ${agent.displayName},"))
        return agent to activity
    }

    /** Records [seconds] of a 16 kHz tone through the app's AudioRecord (the microphone's stand-in input), then stops. */
    private fun record(activity: MainActivity, seconds: Double) {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val samples = (16_000 * seconds).toInt()
        var next = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                synchronized(this) {
                    if (next >= samples) { Thread.sleep(5); return 0 }
                    var n = 0
                    while (n + 1 < sizeInBytes && next < samples) {
                        val v = (8000 * sin(2 * Math.PI * 440 * next / 16_000.0)).toInt()
                        audioData[offsetInBytes + n] = v.toByte()
                        audioData[offsetInBytes + n + 1] = (v shr 8).toByte()
                        n += 2; next++
                    }
                    return n
                }
            }
        })
        ShellHarness.click(activity, "Record")
        val deadline = System.currentTimeMillis() + 10_000
        while (synchronized(this) { next } < samples && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        ShellHarness.click(activity, "Stop")
    }
}
