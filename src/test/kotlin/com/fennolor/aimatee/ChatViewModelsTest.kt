package com.fennolor.aimatee

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import com.fennolor.aimatee.domain.usecase.memory.ObserveAgentMemoryUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.GenerateCrewUseCase
import unnamed.AgentProfileUiState
import unnamed.AgentSender
import unnamed.AgentViewModel
import unnamed.ChatRepository
import unnamed.ChatStreamClient
import unnamed.ChatViewModel
import unnamed.MemoryEntry
import unnamed.MemoryObserver
import unnamed.CheckinSender
import unnamed.SendState
import unnamed.SendText
import unnamed.StreamConnected
import unnamed.ToggleEvent
import unnamed.UserRole
import unnamed.setPaused
import unnamed.UiState

/** The chat and DM view models as the app's Koin graph creates them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    /** Job 14: the meta chat loads its thread, sends the draft, and the server's copy and the AI mate's reply show in its state. */
    @Test
    fun metaChatSendsTheDraftAndShowsTheReply() {
        ShellHarness.signInLive("meta@example.com")
        connectChatStream()
        runBlocking { GlobalContext.get().get<ChatRepository>().sendMessage(SendText("aimatee-thread", "Hello!")).getOrThrow() }
        val vm = GlobalContext.get().get<ChatViewModel> { parametersOf("aimatee-thread") }
        val state = { vm.uiState.value as UiState }
        awaitMain { state().messages.any { it.text == "Hello!" } }
        vm.draftText.value = "I am practise every day."
        vm.sendDraft()
        assertEquals("", state().draft)
        awaitMain {
            state().messages.count { it.speaker == CheckinSender && !it.messageId.startsWith("checkin-") } == 2 &&
                state().messages.any { it.speaker == AgentSender && it.text == "I am practise every day." && !it.messageId.startsWith("optimistic-") }
        }
        assertEquals(SendState.Idle, state().sendState)
    }

    /** Job 21: the agent profile loads the agent's runtime state; pausing and resuming show in its state. */
    @Test
    fun agentProfileLoadsTheStateAndPausesTheAgent() {
        ShellHarness.signInLive("agent@example.com")
        val koin = GlobalContext.get()
        val agent = runBlocking { koin.get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first() }
        val vm = koin.get<AgentViewModel> { parametersOf(agent.agentId, agent.persona.name) }
        val watching = CoroutineScope(Dispatchers.Main).launch { vm.uiState.collect { } }
        val state = { vm.uiState.value as AgentProfileUiState }
        awaitMain { (vm.statusState.value as ToggleEvent).agentSlug.equals(agent.agentId, true) && state().nameCaps == agent.persona.name }
        vm.setPaused(true)
        awaitMain { state().isPaused }
        vm.setPaused(false)
        awaitMain { !state().isPaused }
        watching.cancel()
    }

    /** A memory stream that fails before its first list still lets the profile show the presence, with no memories. */
    @Test
    fun agentProfileShowsPresenceWhenTheMemoryStreamFails() {
        ShellHarness.signInLive("agent@example.com")
        val koin = GlobalContext.get()
        val agent = runBlocking { koin.get<GenerateCrewUseCase>()(GenerateCrewUseCase.Input(UserRole.DEV)).getOrThrow().first() }
        val failing = object : MemoryObserver by koin.get<MemoryObserver>() {
            override fun observeMemory(agentNamespace: String, userId: String) = flow<List<MemoryEntry>> { throw java.io.IOException("offline") }
        }
        koin.declare(ObserveAgentMemoryUseCase(failing), allowOverride = true)
        val vm = koin.get<AgentViewModel> { parametersOf(agent.agentId, agent.persona.name) }
        val watching = CoroutineScope(Dispatchers.Main).launch { vm.uiState.collect { } }
        val state = { vm.uiState.value as AgentProfileUiState }
        awaitMain { state().presenceLabelCaps.isNotEmpty() }
        assertEquals(0, state().memoryCount)
        watching.cancel()
    }

    /** The replies come over the chat stream, as in the app, where it is connected before a send. */
    private fun connectChatStream() = runBlocking {
        val stream = GlobalContext.get().get<ChatStreamClient>()
        withTimeout(20_000) {
            val connected = async { stream.events.first { it == StreamConnected } }
            yield()
            stream.start()
            connected.await()
        }
    }

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // The main thread's clock keeps pace with the real one, so the app's waits there (a stream's reconnect) end.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
