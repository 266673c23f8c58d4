package com.fennolor.aimatee

import android.content.Context
import com.fennolor.aimatee.data.service.pronunciation.PaDrainResult
import com.fennolor.aimatee.data.service.pronunciation.PaPendingEntry
import com.fennolor.aimatee.data.service.pronunciation.PaSubmitQueue
import com.fennolor.aimatee.domain.usecase.pronunciation.SetPronunciationEnabledUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
import unnamed.PronunciationQuota
import unnamed.QuotaStatus
import unnamed.TokenStore
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** Pronunciation through the graph's service: the on/off preference and the outbox of PA results. */
@RunWith(RobolectricTestRunner::class)
class PronunciationHttpTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    @Test
    fun turningPronunciationOffPatchesThePreferenceAndReturnsTheQuota() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("pron-off@example.com"))
        val setEnabled = koin.get<SetPronunciationEnabledUseCase>()

        val off = setEnabled(false).getOrThrow() as PronunciationQuota
        assertFalse(off.enabled)
        assertEquals(QuotaStatus.USER_DISABLED, off.status)
        val on = setEnabled(true).getOrThrow() as PronunciationQuota
        assertTrue(on.enabled)
        assertEquals(QuotaStatus.ACTIVE, on.status)
    }

    @Test
    fun aQueuedResultIsDrainedToTheSubmitEndpoint() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("pa-queue@example.com"))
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
        File(dir, "pa_req_1.json").writeText(Json.encodeToString(PaPendingEntry.serializer(), entry))
        assertEquals(1, queue.pendingCount())

        // The stand-in hands out no PA requests and answers the submit 404 unknown_request: the
        // entry is settled and dropped, not kept for a retry as it would be with no answer.
        assertEquals(PaDrainResult(delivered = 0, dropped = 1, remaining = 0, retryLater = false), queue.drainOnce())

        File(dir, "pa_req_1.json").writeText(Json.encodeToString(PaPendingEntry.serializer(), entry))
        server.stop()
        assertEquals(PaDrainResult(delivered = 0, dropped = 0, remaining = 1, retryLater = true), queue.drainOnce())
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
        return session.jsonObject.getValue("session_jwt").jsonPrimitive.content
    }
}
