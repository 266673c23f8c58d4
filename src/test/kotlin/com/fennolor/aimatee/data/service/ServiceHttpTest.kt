package com.fennolor.aimatee.data.service

import com.fennolor.aimatee.data.service.meeting.MeetingServiceHttpImpl
import com.fennolor.aimatee.data.service.quota.QuotaServiceHttpImpl
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer
import unnamed.ApiClient
import unnamed.ClientConfig
import unnamed.ErrorHandler
import unnamed.RequestContext
import unnamed.TokenStore

/** The HTTP services against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class ServiceHttpTest {
    private lateinit var server: StandInServer
    private lateinit var tokens: TokenStore
    private lateinit var api: ApiClient

    @Before
    fun setUp() {
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
        tokens = TokenStore(RuntimeEnvironment.getApplication())
        api = ApiClient(tokens, ClientConfig(), RequestContext(), ErrorHandler())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    @Test
    fun quotaIsReadWithTheSessionToken() = runBlocking {
        tokens.save(signInByMagicLink("quota@example.com"))
        val quota = QuotaServiceHttpImpl(api).refresh()
        assertTrue(quota.exceptionOrNull().toString(), quota.isSuccess)
    }

    @Test
    fun unauthorizedForTheCurrentTokenClearsIt() = runBlocking {
        tokens.save("sess-not-known-to-the-server")
        QuotaServiceHttpImpl(api).refresh()
        assertNull(tokens.currentToken())
    }

    @Test
    fun meetingGoalPresetsAndListAreRead() = runBlocking {
        tokens.save(signInByMagicLink("meetings@example.com"))
        val meetings = MeetingServiceHttpImpl(api)
        assertTrue(meetings.fetchGoalPresets().isSuccess)
        assertEquals(emptyList<Any>(), meetings.fetchMeetings().getOrThrow())
    }

    private fun signInByMagicLink(email: String): String {
        val http = HttpClient.newHttpClient()
        fun post(path: String, json: String): String = http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json))
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        ).body()
        post("/auth/magic-link", """{"email":"$email"}""")
        val link = checkNotNull(server.magicLinkToken(email))
        val session = Json.parseToJsonElement(post("/auth/magic-link/consume", """{"token":"$link"}"""))
        return session.jsonObject.getValue("session_jwt").jsonPrimitive.content.also { assertEquals(false, it.isBlank()) }
    }
}
