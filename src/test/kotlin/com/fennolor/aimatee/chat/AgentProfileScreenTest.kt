/*
 * Drives the agent profile screen through Pause and Resume, on its view model from the app's
 * graph. Each change is checked twice: on StandInServer's own record of the agent and in the
 * status text the screen shows.
 */
package com.fennolor.aimatee.chat

import androidx.compose.runtime.currentComposer
import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.BuildersKt2
import unnamed.UserRole

/** The agent profile through its holder (BuildersKt2), on its view model from the app's graph, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AgentProfileScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    /** Job 21: Pause pauses the agent on the server and the profile shows it paused; Resume brings it back. */
    @Test
    fun agentProfilePausesAndResumesTheAgent() {
        ShellHarness.signInLive("profile@example.com")
        // Generates a DEV crew through the graph's use case and takes its first member as the
        // agent under test.
        val agent = runBlocking {
            GlobalContext.get().get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first()
        }
        val activity = ShellHarness.host {
            // Every callback is an empty lambda and the remaining nullable argument is null.
            BuildersKt2.AgentProfileScreen(agent.agentId, agent.persona.name, {}, {}, {}, {}, {}, {}, null, currentComposer, 0)
        }
        // The server's crew entry is read once under server.lock; later checks poll its paused
        // field through this same object.
        val onServer = synchronized(server.lock) { server.users.values.single().crew.first { it.id == agent.agentId } }
        assertTrue(ShellHarness.awaitText(activity, "Online"))

        ShellHarness.click(activity, "Pause")
        // takeIf gives null until paused is true, so awaitOnServer gets a value only once the
        // server has paused the agent.
        ShellHarness.awaitOnServer(server) { onServer.paused.takeIf { it } }
        assertTrue(ShellHarness.awaitText(activity, "Paused"))

        ShellHarness.click(activity, "Resume")
        ShellHarness.awaitOnServer(server) { (!onServer.paused).takeIf { it } }
        assertTrue(ShellHarness.awaitText(activity, "Online"))
    }
}
