package com.fennolor.aimatee.chat

import android.Manifest
import android.app.Application
import com.fennolor.aimatee.MainActivity
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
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
import stubs.GoogleAccountStandIn
import stubs.StandInMicrophone
import stubs.StandInServer
import stubs.dmThread
import stubs.num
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
        val threadId = synchronized(server.lock) { dmThread(user, agent.agentId)!!.id }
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
        // The bubble offers Unsend once the send's answer has come back (no longer sending).
        repeat(40) { if ("Unsend" !in ShellHarness.texts(activity)) ShellHarness.click(activity, "See you at the standup.") }
        ShellHarness.click(activity, "Unsend")
        ShellHarness.awaitOnServer(server) { sent.content.str("text")?.takeIf { it == "Message unsent" } }
        assertTrue(ShellHarness.awaitText(activity, "memories from this chat forgotten"))
        assertTrue(ShellHarness.awaitText(activity, "Message unsent"))
        assertTrue(synchronized(server.lock) { user.memory.none { it.threadId == threadId } })
    }

    /**
     * Job 18: a coworker's reply read in their DM, opened from the Chats tab, is acknowledged: the thread has nothing
     * unread on the server, and back in the inbox its row shows the reply with no unread count.
     */
    @Test
    fun aReplyReadInTheOpenDmLeavesTheThreadWithNothingUnread() {
        val (agent, activity) = openFromChats("read@example.com")
        val user = synchronized(server.lock) { server.users.values.single() }
        val thread = synchronized(server.lock) { dmThread(user, agent.agentId)!! }
        ShellHarness.type(activity, "Message", "How did the demo go?")
        ShellHarness.click(activity, "Send")
        val reply = ShellHarness.awaitOnServer(server) {
            user.messages.values.filter { it.threadId == thread.id && it.sender == agent.agentId }.drop(1).firstOrNull()?.content?.str("text")
        }
        assertTrue(ShellHarness.awaitText(activity, reply.take(30)))
        assertEquals(0, ShellHarness.awaitOnServer(server) { thread.unread.takeIf { it == 0 } })

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.awaitText(activity, reply.take(30)))
        val others = synchronized(server.lock) { user.crew.size } - 1
        repeat(40) { if (ShellHarness.texts(activity).count { it == "1 new" } != others) ShellHarness.settle() }
        assertEquals(ShellHarness.texts(activity).toString(), others, ShellHarness.texts(activity).count { it == "1 new" })
        assertTrue(ShellHarness.texts(activity).none { it == "2 new" })
    }

    /** Job 19: a memo recorded on the stand-in microphone in a DM opened from the Chats tab shows the server's transcript and score. */
    @Test
    fun recordedVoiceMemoIsUploadedAndShowsItsTranscriptAndScore() {
        val (_, activity) = openFromChats("memo@example.com")
        val user = synchronized(server.lock) { server.users.values.single() }
        record(activity, seconds = 1.5)
        val memo = ShellHarness.awaitOnServer(server) { user.messages.values.firstOrNull { it.content.str("kind") == "voice_note" } }
        val transcript = checkNotNull(memo.content.str("transcript"))
        val score = ShellHarness.awaitOnServer(server) { user.pronTurns.lastOrNull()?.num("pron_score") }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, transcript))
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Pronunciation: ${score.toInt()}%"))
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
        val thread = synchronized(server.lock) { dmThread(server.users.values.single(), agent.agentId)!!.id }
        val activity = ShellHarness.host {
            CoworkerDmScreen(agent.agentId, thread, agent.persona.name, {}, { _, _ -> }, {}, { upgradeSource = it }, null)
        }
        assertTrue(ShellHarness.awaitText(activity, "I'm ${agent.displayName},"))
        return agent to activity
    }

    /** Records while the user speaks [seconds] into the stand-in microphone (the app's AudioRecord reads it), then stops. */
    private fun record(activity: MainActivity, seconds: Double) {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        StandInMicrophone.install()
        ShellHarness.click(activity, "Record")
        StandInMicrophone.speak(seconds)
        assertTrue(StandInMicrophone.awaitSpoken())
        ShellHarness.click(activity, "Stop")
    }

    companion object {
        /** Signs [email] in with a new crew and starts the app: its Chats tab, whose first coworker's row opens their DM. */
        internal fun openFromChats(email: String): Pair<CrewMember, MainActivity> {
            ShellHarness.signInLive(email)
            val agent = runBlocking {
                GlobalContext.get().get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first()
            }
            val activity = ShellHarness.launch()
            ShellHarness.click(activity, "Chats")
            assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "I'm ${agent.displayName},"))
            ShellHarness.click(activity, "I'm ${agent.displayName},")
            repeat(40) { if (!ShellHarness.route(activity).orEmpty().contains("CoworkerDmRoute")) ShellHarness.settle() }
            assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Record"))
            return agent to activity
        }
    }

    /**
     * Job 17: a coworker's DM opened from the Chats tab reads its replies, and the dock's Chats count drops to the
     * server's unread total with no refetch of its own (the inbox screen fetches apart from the dock).
     */
    @Test
    fun readingADmTakesItsRepliesOffTheChatsTabsCount() {
        val (agent, activity) = openFromChats("count@example.com")
        val user = synchronized(server.lock) { server.users.values.single() }
        val thread = synchronized(server.lock) { dmThread(user, agent.agentId)!! }
        ShellHarness.awaitOnServer(server) { thread.unread.takeIf { it == 0 } }
        val total = synchronized(server.lock) { user.threads.values.sumOf { it.unread } }

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Chats ($total)"))
        assertTrue(ShellHarness.texts(activity).none { it == "Chats (${total + 1})" })
    }

    /**
     * In an app started signed out, a Google sign-in on the welcome screen and the onboarding steps lead to a dock
     * whose Chats tab counts the new user's unread threads, and reading a DM takes it off the count.
     */
    @Test
    fun theChatsTabCountsTheThreadsOfAUserWhoSignedInInsideTheApp() {
        GoogleAccountStandIn.install(RuntimeEnvironment.getApplication(), "late@example.com")
        val activity = ShellHarness.launch()
        ShellHarness.click(activity, "Continue with Google")
        assertTrue(ShellHarness.awaitText(activity, "developer / engineer"))
        listOf("developer / engineer", "Intermediate", "Speak up in meetings").forEach { ShellHarness.click(activity, it) }
        ShellHarness.click(activity, "Continue")
        assertTrue(ShellHarness.awaitText(activity, "Message Coach", tries = 80))
        ShellHarness.click(activity, "Message Coach")
        assertTrue(ShellHarness.awaitText(activity, "Send"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Chats"))
        ShellHarness.click(activity, "Chats")
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "1 new"))
        val user = synchronized(server.lock) { server.users.values.single() }
        val total = synchronized(server.lock) { user.threads.values.sumOf { it.unread } }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Chats ($total)"))

        ShellHarness.click(activity, "1 new")
        ShellHarness.awaitOnServer(server) { user.threads.values.sumOf { it.unread }.takeIf { it == total - 1 } }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Chats (${total - 1})"))
    }
}
