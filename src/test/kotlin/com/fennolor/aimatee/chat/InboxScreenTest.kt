package com.fennolor.aimatee.chat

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
import stubs.StandInServer
import stubs.dmThread
import stubs.str
import unnamed.CoworkerListScreen
import unnamed.CrewMember
import unnamed.UserRole

/** The inbox screen, hosted alone on its view model from the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InboxScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    /** Job 17: each crew member's DM thread shows with its greeting and unread count; a row opens that DM. */
    @Test
    fun inboxListsTheCrewThreadsAndOpensADm() {
        ShellHarness.signInLive("inbox@example.com")
        val crew = newCrew()
        var opened: Triple<String, String, String>? = null
        val activity = ShellHarness.host { CoworkerListScreen({ a, t, p -> opened = Triple(a, t, p) }, {}, { _, _ -> }, null) }
        for (member in crew) assertTrue(ShellHarness.awaitText(activity, "I'm ${member.displayName},"))
        assertEquals(crew.size, ShellHarness.texts(activity).count { it == "1 new" })

        val agent = crew.first()
        ShellHarness.click(activity, "I'm ${agent.displayName},")
        val thread = synchronized(server.lock) { dmThread(server.users.values.single(), agent.agentId)!!.id }
        assertEquals(Triple(agent.agentId, thread, agent.persona.name), opened)
    }

    /** Job 20: while a coworker types the reply to a message sent in their DM, their inbox row says so; then the reply shows. */
    @Test
    fun aCoworkerTypingShowsInTheirInboxRow() {
        val (agent, activity) = CoworkerDmScreenTest.openFromChats("typing@example.com")
        ShellHarness.type(activity, "Message", "Could you walk me through the release plan for Friday and what the team still needs from me?")
        ShellHarness.click(activity, "Send")
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, "Typing…"))
        assertEquals(1, ShellHarness.texts(activity).count { it.endsWith("Typing…") })

        val user = synchronized(server.lock) { server.users.values.single() }
        val reply = ShellHarness.awaitOnServer(server) { user.messages.values.filter { it.sender == agent.agentId }.drop(1).firstOrNull()?.content?.str("text") }
        assertTrue(ShellHarness.texts(activity).toString(), ShellHarness.awaitText(activity, reply.take(30)))
    }

    private fun newCrew(): List<CrewMember> = runBlocking {
        GlobalContext.get().get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow()
    }
}
