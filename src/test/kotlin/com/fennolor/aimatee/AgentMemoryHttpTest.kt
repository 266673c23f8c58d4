/*
 * Drives agent pause state and memory through Koin-resolved use cases against a local server that
 * each test starts fresh. startServer signs in by a magic link, stores the session in TokenStore
 * so the graph's calls carry it, and posts an onboarding profile that seeds memory. The post
 * helper sends raw JSON with the same bearer token for the calls no use case makes. Each test
 * reads results back through other use cases, so a change is only checked where the server
 * reflects it.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.domain.usecase.agent.FetchAgentStateUseCase
import com.fennolor.aimatee.domain.usecase.agent.ObserveAgentPresenceUseCase
import com.fennolor.aimatee.domain.usecase.agent.PauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.agent.UnpauseAgentUseCase
import com.fennolor.aimatee.domain.usecase.memory.DeleteMemoryEntryUseCase
import com.fennolor.aimatee.domain.usecase.memory.ForgetThreadUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAgentMemoryUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAllMemoryUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.MemoryEntry
import unnamed.ToggleEvent
import unnamed.TokenStore
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The agent and memory use cases of the app's Koin graph reach the stand-in server: pausing an
 * agent shows in its fetched state and on the presence socket, a deleted memory entry is gone from
 * the next poll, and forgetting a thread purges what it taught.
 */
@RunWith(RobolectricTestRunner::class)
class AgentMemoryHttpTest {
    /**
     * Recreated per test in startServer and shut down in stopServer.
     */
    private lateinit var server: StandInServer
    /**
     * Bearer token for post; it is attached only once this is initialized.
     */
    private lateinit var session: String
    private val http = HttpClient.newHttpClient()

    @Before
    fun startServer() {
        server = ShellHarness.serve()
        session = ShellHarness.magicLinkSession(server, "crew@example.com")
        runBlocking { GlobalContext.get().get<TokenStore>().save(session) }
        // The profile's goal and struggle become two memories in the AI mate's namespace.
        post("/onboarding/profile", """{"role":"DEV","goal":"lead stand-ups","struggle":"small talk"}""")
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun pausingAnAgentShowsInItsStateAndPresence() = runBlocking {
        val koin = GlobalContext.get()
        // Each call to firstCrewAgentId posts /onboarding/crew again and takes the first agent_id
        // of the returned array.
        val agentId = firstCrewAgentId()

        val paused = koin.get<PauseAgentUseCase>()(PauseAgentUseCase.Input(agentId)).getOrThrow() as ToggleEvent
        assertTrue(paused.paused)
        val fetched = koin.get<FetchAgentStateUseCase>()(FetchAgentStateUseCase.Input(agentId)).getOrThrow() as ToggleEvent
        // The fetched slug is compared upper-cased, so the state reports the agent id in capitals.
        assertEquals(agentId.uppercase(), fetched.agentSlug)
        assertTrue(fetched.paused)

        // The presence stream fetches the agent's state, then follows the socket's frames.
        val observePresence = koin.get<ObserveAgentPresenceUseCase>()
        @Suppress("UNCHECKED_CAST")
        fun presence(id: String) = observePresence(id) as Flow<ToggleEvent>
        // first suspends until a paused event arrives; withTimeout fails the test after 10 seconds
        // instead of hanging.
        withTimeout(10_000) { presence(agentId).first { it.paused } }
        koin.get<UnpauseAgentUseCase>()(UnpauseAgentUseCase.Input(agentId)).getOrThrow()
        assertFalse((koin.get<FetchAgentStateUseCase>()(FetchAgentStateUseCase.Input(agentId)).getOrThrow() as ToggleEvent).paused)
        // Each presence(...) call builds a new flow, so this wait starts from a fresh
        // subscription, not the one used above.
        withTimeout(10_000) { presence(agentId).first { !it.paused } }
        // Ends the body with Unit so runBlocking, and so the test method, returns Unit and not the
        // last awaited event.
        Unit
    }

    @Test
    fun deletedMemoryIsGoneAndForgettingAThreadPurgesIt() = runBlocking {
        val koin = GlobalContext.get()
        @Suppress("UNCHECKED_CAST")
        suspend fun all() = koin.get<ObserveAllMemoryUseCase>()("me").first() as List<MemoryEntry>

        val planted = all()
        // Only the onboarding profile has run so far, so exactly two entries exist.
        assertEquals(2, planted.size)
        assertTrue(koin.get<DeleteMemoryEntryUseCase>()(planted[0].entryId).isSuccess)
        // Deletion is checked through the per-agent view of the aimatee namespace, which must now
        // hold only the second planted entry.
        val left = koin.get<ObserveAgentMemoryUseCase>()(ObserveAgentMemoryUseCase.Input("aimatee", "me")).first()
        assertEquals(listOf(planted[1].entryId), left.map { it.entryId })

        // A message about oneself in a coworker's DM becomes a memory of that thread.
        val thread = "coworker:${firstCrewAgentId()}"
        post("/chat/threads/$thread/messages", """{"content":{"kind":"text","text":"I think my team likes the new plan"}}""")
        // More than one entry means the thread's message added at least one memory beside the
        // surviving planted one.
        assertTrue(all().size > 1)
        val purged = koin.get<ForgetThreadUseCase>()(ForgetThreadUseCase.Input(thread)).getOrThrow()
        assertTrue(purged >= 1)
        // Only the surviving planted entry remains, so the purge removed the thread's memories and
        // nothing else.
        assertEquals(listOf(planted[1].entryId), all().map { it.entryId })
    }

    private fun firstCrewAgentId(): String =
        post("/onboarding/crew", """{"role":"DEV"}""").jsonArray[0].jsonObject.getValue("agent_id").jsonPrimitive.content

    /**
     * Sends a POST and parses the reply as JSON; a blank body becomes the literal null so parsing
     * does not throw.
     */
    private fun post(path: String, json: String): JsonElement = Json.parseToJsonElement(
        http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + path))
                .header("Content-Type", "application/json")
                .apply { if (::session.isInitialized) header("Authorization", "Bearer $session") }
                .POST(HttpRequest.BodyPublishers.ofString(json))
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body().ifBlank { "null" },
    )
}
