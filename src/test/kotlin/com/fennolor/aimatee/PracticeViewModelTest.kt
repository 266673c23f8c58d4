package com.fennolor.aimatee

import android.os.Looper
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.SuspendPracticeItemUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.PracticeCardData
import unnamed.PracticeWarmupViewModel
import unnamed.TokenStore
import unnamed.WarmupStatus
import unnamed.WarmupUiState
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The practice and progress view models as the app's graph builds them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PracticeViewModelTest {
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
    fun theWarmupIsRequestedOnceAndASecondIsRefusedAtTheCap() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(signInByMagicLink("warmup@example.com"))
        koin.get<FetchTodayDeckUseCase>()(FetchTodayDeckUseCase.Input(0)).getOrThrow()

        val first = warmupState(koin.get<PracticeWarmupViewModel>())
        // The free plan's one warm-up a day is used by the view model's own request.
        assertEquals(first.toString(), 1 to 1, first.quotaUsed to first.quotaLimit)
        assertEquals(WarmupStatus.Ready, first.status)
        // With nothing left pending, a second open the same day asks again, the server refuses it
        // (still one used) and the view model shows the day's cap reached.
        val cards = koin.get<FetchPracticeCardsUseCase>()(FetchPracticeCardsUseCase.Input()).getOrThrow() as List<*>
        cards.forEach { koin.get<SuspendPracticeItemUseCase>()(SuspendPracticeItemUseCase.Input((it as PracticeCardData).itemId)).getOrThrow() }
        val second = warmupState(koin.get<PracticeWarmupViewModel>())
        assertEquals(second.toString(), 1 to 1, second.quotaUsed to second.quotaLimit)
        assertEquals(WarmupStatus.AtCap, second.status)
        assertEquals(1, koin.get<RefreshQuotaUseCase>()(Unit).getOrThrow().practiceWarmupsUsedToday)
    }

    @Suppress("UNCHECKED_CAST")
    private fun warmupState(vm: PracticeWarmupViewModel): WarmupUiState {
        val state = vm.javaClass.getDeclaredField("state").apply { isAccessible = true }.get(vm) as StateFlow<WarmupUiState>
        return awaitState(state) { it.status != WarmupStatus.Loading }
    }

    private fun <T> awaitState(state: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(50)
        }
        return state.value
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
