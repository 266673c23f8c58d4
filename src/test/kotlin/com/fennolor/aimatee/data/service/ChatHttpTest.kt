package com.fennolor.aimatee.data.service

import com.fennolor.aimatee.data.dto.QuotaErrorDto
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.ApiClient
import unnamed.ChatCacheStore
import unnamed.QuotaExceededException
import unnamed.ChatRepository
import unnamed.SendText
import unnamed.TokenStore

/** Job 14: a message sent through the graph's ChatRepository shows in the thread with the agent's reply. */
@RunWith(RobolectricTestRunner::class)
class ChatHttpTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    @Test
    fun sentMessageAppearsInTheThreadWithAReply() = runBlocking {
        val koin = GlobalContext.get()
        val session = consumeMagicLink("chat@example.com")
        koin.get<TokenStore>().save(session.getValue("session_jwt").jsonPrimitive.content)
        // Sign-in makes the user the cache's owner (AuthServiceHttpImpl → MessageCacheOwnerManager.adoptOwner).
        koin.get<ChatCacheStore>().setOwner(session.getValue("user").jsonObject.getValue("user_id").jsonPrimitive.content)
        val chat = koin.get<ChatRepository>()

        val sent = chat.sendMessage(SendText("aimatee-thread", "Hello, I am practise every day.", null)).getOrThrow()
        val thread = withTimeout(20_000) {
            chat.observeMessages("aimatee-thread").first { list -> list.any { it.messageId == sent.messageId } && list.any { it.senderId == "aimatee" } }
        }
        assertEquals(sent.messageId, thread.first().messageId)
    }

    /** JOBS §6: a 429 whose body is a quota block becomes QuotaExceededException, as the voice and voice-memo services map it. */
    @Test
    fun quotaBodyOf429BecomesQuotaExceeded() = runBlocking {
        server.planCaps["FREE"] = server.planCaps.getValue("FREE").copy(messagesMonthly = 0)
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(consumeMagicLink("capped@example.com").getValue("session_jwt").jsonPrimitive.content)
        val e = koin.get<ChatRepository>().sendMessage(SendText("aimatee-thread", "One more?", null)).exceptionOrNull() as ClientRequestException
        assertEquals(HttpStatusCode.TooManyRequests, e.response.status)
        @Suppress("UNCHECKED_CAST")
        val dto = ApiClient.json.decodeFromString(QuotaErrorDto.`$serializer`.INSTANCE as KSerializer<QuotaErrorDto>, e.response.bodyAsText())
        assertTrue(dto.isQuotaBlocked())
        val quota = QuotaExceededException(dto.toQuotaInfo("fallback"))
        assertEquals("You've used this month's messages.", quota.message)
    }

    private fun consumeMagicLink(email: String): JsonObject {
        val http = HttpClient.newHttpClient()
        fun post(path: String, json: String): String = http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)).build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        post("/auth/magic-link", """{"email":"$email"}""")
        return Json.parseToJsonElement(post("/auth/magic-link/consume", """{"token":"${server.magicLinkToken(email)}"}""")).jsonObject
    }
}
